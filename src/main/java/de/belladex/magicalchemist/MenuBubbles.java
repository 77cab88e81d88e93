package de.belladex.magicalchemist;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

import de.belladex.hasi.ExtendedImage;
import de.belladex.hasi.SingletonAbstract;

/**
 * Bubbles that rise from the headline of the menu, between leftX and rightX, up out of the screen.
 */
public class MenuBubbles extends Group {
    public final Array<Actor> bubbleList = new Array<>(12);
    public final float leftX, y, rightX;

    public MenuBubbles(float leftX, float y, float rightX) {
        this.leftX = leftX;
        this.y = y;
        this.rightX = rightX;
        setTouchable(Touchable.disabled);
        for (int i = 0; i < 12; i++) {
            ExtendedImage bubble = new ExtendedImage(Singleton.getInstance().getAssets().getRegion("emitter_light"));
            bubble.setVisible(false);
            bubbleList.add(bubble);
            addActor(bubble);
        }
    }

    /**
     * Starts bubble number index at a random spot over the headline. It rises and wobbles to above
     * the screen, then starts again after a short pause, forever.
     */
    public void createBubble(int index) {
        Actor bubble = bubbleList.get(index);
        float size = SingletonAbstract.unit * MathUtils.random(0.5f, 1.5f);
        float x = MathUtils.random(leftX, Math.max(leftX, rightX - size));
        float duration = MathUtils.random(3f, 6f);
        bubble.clearActions();
        bubble.setBounds(x, y + MathUtils.random(SingletonAbstract.unit * 2f), size, size);
        bubble.setColor(1f, 1f, 1f, MathUtils.random(0.4f, 0.8f));
        bubble.setVisible(true);
        float wobble = SingletonAbstract.unit / 2f;
        bubble.addAction(Actions.parallel(
                Actions.moveBy(0f, SingletonAbstract.screenHeight + size - bubble.getY(), duration, Interpolation.pow2In),
                Actions.repeat((int) duration, Actions.sequence(Actions.moveBy(wobble, 0f, 0.5f, Interpolation.sine), Actions.moveBy(-wobble, 0f, 0.5f, Interpolation.sine)))));
        bubble.addAction(Actions.sequence(Actions.delay(duration + MathUtils.random(2f)), Actions.hide(), Actions.run(new BubbleRunnable(index, 1, this))));
    }
}
