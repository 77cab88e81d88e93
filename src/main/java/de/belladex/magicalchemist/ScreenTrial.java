package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

import de.belladex.hasi.ExtendedButton;
import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.ScreenAbstract;
import de.belladex.hasi.SingletonAbstract;

/**
 * Shown in place of a game start once the free games are used up: it offers the purchases, and
 * its continue button counts down secondsLeft before it lets the game start.
 */
class ScreenTrial extends ScreenAbstract {
    public final ExtendedButton button;
    public int secondsLeft = 10;

    public ScreenTrial(GameAbstract gameAbstract) {
        super(gameAbstract, SceneType.SCENE_TRIAL);
        Singleton singleton = Singleton.getInstance();
        Actor header = singleton.getHelper().createHeader();
        stage.addActor(singleton.getHelper().createBackground());
        stage.addActor(header);
        float width = SingletonAbstract.contentWidth - SingletonAbstract.unit * 2f;
        ExtendedButton purchase = singleton.getButtons().createLabelButton(singleton.getLocalString("trial_purchase"), width / 2.2f, new TrialPurchaseCallable(this, 0));
        // Sized for the final text; until then it shows the seconds.
        String text = singleton.getLocalString("trial_continue");
        this.button = singleton.getButtons().createLabelButton(text, width / 2.2f, new TrialPurchaseCallable(this, 1));
        button.label.setText("" + secondsLeft);
        Group buttonGroup = new Group();
        buttonGroup.setSize(width, Math.max(purchase.getHeight(), button.getHeight()));
        buttonGroup.addActor(purchase);
        buttonGroup.addActor(button);
        purchase.setX(width / 4f - purchase.getWidth() / 2f);
        button.setX(width * 3f / 4f - button.getWidth() / 2f);
        Array<Actor> array = new Array<>(3);
        array.add(singleton.getButtons().createStandardHeadline(singleton.getLocalString("trial_headline"), true));
        array.add(singleton.getButtons().createStandardText(singleton.getLocalString("trial_text"), 1f, width), buttonGroup);
        Actor[] layer = singleton.getButtons().buildButtonGroup(header.getY(), array);
        stage.addActor(layer[0]);
        stage.addActor(layer[1]);
        countDown(text);
    }

    /**
     * Counts one second down; MultiActionRunnable 2 shows the seconds left or, at 0, the text.
     */
    public void countDown(String text) {
        // The second is taken when it is shown, so the button leaves only once it shows the text.
        stage.addAction(Actions.sequence(Actions.delay(1f), Actions.run(() -> secondsLeft--), Actions.run(new MultiActionRunnable(2, this, text))));
    }
}
