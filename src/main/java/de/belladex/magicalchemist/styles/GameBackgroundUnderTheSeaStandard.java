/*
 * Builds an underwater backdrop from five copies of one background image, three tinted ground
 * silhouettes, a solid strip under the middle ground, and the fish and bubble groups of
 * BackgroundFishies. The order of the addActor calls decides what draws over what.
 * playfieldToBlack uses the playfield's maxform to slide each ground up from its base height and
 * to raise the alpha of two front layers. gameOver fades the frontmost layer to black, and the
 * fishies object is started by initGame and driven by the fusion and headline callbacks.
 */
package de.belladex.magicalchemist.styles;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

import de.belladex.hasi.ExtendedImage;
import de.belladex.hasi.SingletonAbstract;
import de.belladex.magicalchemist.BackgroundFishies;
import de.belladex.magicalchemist.GameBackgroundAbstract;
import de.belladex.magicalchemist.Singleton;

public class GameBackgroundUnderTheSeaStandard extends GameBackgroundAbstract {

    public final Singleton singleton = Singleton.getInstance();
    public final Array<Actor> layers;
    public final BackgroundFishies fishies;
    public final ExtendedImage[] grounds;
    public final float[] groundBaseY, groundOffset;

    public GameBackgroundUnderTheSeaStandard() {
        Actor layer1 = new Image(singleton.getAssets().getRegion("menu_background"));
        // Each copy is one seventy-second of the screen wider than the screen, so it overhangs the
        // right edge slightly. The other four copies reuse this width.
        layer1.setBounds(0, 0, SingletonAbstract.screenWidth + SingletonAbstract.screenWidth / 72f, SingletonAbstract.screenHeight);

        Actor layer2 = new Image(singleton.getAssets().getRegion("menu_background"));
        layer2.setBounds(0, 0, layer1.getWidth(), SingletonAbstract.screenHeight);

        Actor layer3 = new Image(singleton.getAssets().getRegion("menu_background"));
        layer3.setBounds(0, 0, layer1.getWidth(), SingletonAbstract.screenHeight);

        Actor layer4 = new Image(singleton.getAssets().getRegion("menu_background"));
        layer4.setBounds(0, 0, layer1.getWidth(), SingletonAbstract.screenHeight);

        Actor layer5 = new Image(singleton.getAssets().getRegion("menu_background"));
        layer5.setBounds(0, 0, layer1.getWidth(), SingletonAbstract.screenHeight);

        layers = new Array<>(5);
        layers.add(layer1, layer2, layer3);
        layers.add(layer4, layer5);

        // Ground stuff
        grounds = new ExtendedImage[3];
        grounds[0] = new ExtendedImage(singleton.getAssets().getRegion("ground", 1));
        grounds[1] = new ExtendedImage(singleton.getAssets().getRegion("ground", 2));
        grounds[2] = new ExtendedImage(singleton.getAssets().getRegion("ground", 3));

        float height = SingletonAbstract.screenHeight / 1.2f;
        float width = height / grounds[0].getHeight() * grounds[0].getWidth();
        grounds[0].setBounds(SingletonAbstract.screenWidth - width, 0, width, height);
        grounds[0].setColor(0, 0, 0.1f, 1);

        // From here on, height holds the middle ground's height, scaled so that its width matches
        // the screen. The strip height below is derived from it.
        height = grounds[1].getHeight() * (SingletonAbstract.screenWidth / grounds[1].getWidth());
        grounds[1].setBounds(0, 0, SingletonAbstract.screenWidth, height);
        grounds[1].setColor(0, 0.1f, 0.3f, 1);

        width = SingletonAbstract.screenHeight / grounds[2].getHeight() * grounds[2].getWidth();
        grounds[2].setBounds(0, 0, width, SingletonAbstract.screenHeight);
        grounds[2].setColor(0, 0, 0.3f, 0.1f);

        // Example: with screenWidth 1000 and a middle ground 400 high, the strip is 600 / 3 = 200
        // high, or 100 on widescreen.
        float stretchedStripHeight = (SingletonAbstract.screenWidth - height) / (SingletonAbstract.widescreen ? 6 : 3);

        //draw ground stretch image
        Actor groundStrip = new Image(singleton.getAssets().getRegion("white")) {
            @Override
            public void draw(Batch batch, float parentAlpha) {
                // The strip is repositioned on every draw so it stays under the middle ground
                // while actions move that ground. The +4 overlaps the two so no gap shows.
                super.setPosition(grounds[1].getX(), grounds[1].getY() - getHeight() + 4);
                super.draw(batch, parentAlpha);
            }
        };
        groundStrip.setSize(SingletonAbstract.screenWidth, stretchedStripHeight);
        groundStrip.setColor(0, 0.1f, 0.3f, 1);

        // Starting y of each ground, mostly below the screen. The middle ground also sinks by the
        // strip height so that the strip starts hidden.
        groundBaseY = new float[]{-grounds[0].getHeight() * 0.9f, -grounds[1].getHeight() - stretchedStripHeight, -grounds[2].getHeight() * 0.8f};
        groundOffset = new float[]{0, stretchedStripHeight, 0};

        layers.get(1).setColor(1, 1, 1, 0.5f);
        layers.get(2).setColor(1, 1, 1, 0.5f);
        layers.get(3).setColor(1, 1, 1, 0);
        layers.get(4).setColor(1, 1, 1, 0);

        // These tints replace the ones set when each ground was sized, so they are the colours
        // that show.
        grounds[2].setColor(0, 0, 0.1f, 1);
        grounds[1].setColor(0, 0, 0.11f, 1);
        groundStrip.setColor(0, 0, 0.11f, 1);
        grounds[0].setColor(0, 0, 0.13f, 1);

        fishies = new BackgroundFishies(this);

        // Draw order runs from back to front: the base layer, the fish, then grounds alternating
        // with translucent background copies, with bubbles on top.
        addActor(layer1);
        addActor(fishies.fishGroup);
        addActor(layer2);
        addActor(grounds[2]);
        addActor(layer3);
        addActor(groundStrip);
        addActor(grounds[1]);
        addActor(layer4);
        addActor(grounds[0]);
        addActor(layer5);
        addActor(fishies.bubbleGroup);
    }

    @Override
    public void gameOver() {
        // Actions.color also tweens alpha, so the frontmost layer becomes opaque black over five
        // seconds.
        layers.get(4).addAction(Actions.color(Color.BLACK, 5));
    }

    @Override
    public void initGame() {
        fishies.start();
    }

    @Override
    public void playfieldToBlack(boolean completely, boolean initial) {
        float duration = initial ? 0 : 3;
        for (int i = 0; i < 3; i++) {
            // The target moves from groundBaseY at maxform 1 to groundOffset at maxform 12. With
            // maxform 12, diff = (base - offset) / -11 * 11 = offset - base, so y equals
            // groundOffset.
            float diff = (groundBaseY[i] - groundOffset[i]) / -11 * (singleton.getPlayfieldData().getMaxform() - 1);
            grounds[i].clearActions();
            grounds[i].addAction(Actions.moveTo(grounds[i].getX(), groundBaseY[i] + diff, duration, Interpolation.pow2));
        }

        // f is (maxform - 1) / 11, running from 0 to 1 over maxform 1 to 12. Layer 3's alpha
        // therefore goes from 0.2 to 0.5, and layer 4's from 0.2 to 0.4.
        float f = (singleton.getPlayfieldData().getMaxform() - 1f) * 0.09090909f;

        layers.get(3).clearActions();
        layers.get(3).addAction(Actions.alpha(0.2f + f * 0.3f, duration, Interpolation.pow2));
        layers.get(4).clearActions();
        layers.get(4).addAction(Actions.alpha(0.2f + f * 0.2f, duration, Interpolation.pow2));
    }

    @Override
    public void showFusionSpecial(boolean completely, float x, float y, int typeIndex, int retort, int combofactor, float screenShake) {
        fishies.scrollUp();
    }

    @Override
    public void showHeadlineEmitter(int type) {
        // The passed type is replaced by the playfield's maxform, so the fish indexes follow that
        // value.
        type = singleton.getPlayfieldData().getMaxform();

        fishies.getIndexes(type);
    }
}
