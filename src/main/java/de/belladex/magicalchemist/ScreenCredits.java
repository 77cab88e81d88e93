/*
 * Builds the whole credits screen in the constructor, with no later state: the backdrop and small
 * logo come first, then a headline and the credits text grouped below the logo's y, then three
 * bottom buttons. The share and review buttons each play the button sound and then hand their work
 * to the ad handler.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import de.belladex.hasi.ButtonsAbstract;
import de.belladex.hasi.ExtendedButton;
import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.ScreenAbstract;
import de.belladex.hasi.SingletonAbstract;

/**
 * Credits: a header, the credits text in a scroll pane, the home button and, beside it, the buttons
 * that share the app (its store link, "share_app_text") and ask for a review.
 */
class ScreenCredits extends ScreenAbstract {

    public ScreenCredits(GameAbstract gameAbstract) {
        super(gameAbstract, SceneType.SCENE_CREDITS);
        Singleton singleton = Singleton.getInstance();
        Actor header = singleton.getHelper().createHeader();
        stage.addActor(singleton.getHelper().createBackground());
        stage.addActor(header);
        Array<Actor> array = new Array<>(2);
        // Only the first line of "menu_credits" is the headline, because menu texts keep a
        // sub-label on a second line.
        array.add(singleton.getButtons().createStandardHeadline(singleton.getLocalString("menu_credits").split("\n")[0], true));
        // The credits text is passed through getStringVersion and kept two units narrower than the
        // content width.
        array.add(singleton.getButtons().createStandardText(singleton.getStringVersion(singleton.getLocalString("credits_text")), 1f, SingletonAbstract.contentWidth - SingletonAbstract.unit * 2f));
        // Both returned actors go onto the stage, so neither layer of the group is lost.
        Actor[] layer = singleton.getButtons().buildButtonGroup(header.getY(), array);
        stage.addActor(layer[0]);
        stage.addActor(layer[1]);
        ExtendedButton home = singleton.getButtons().getHomeButton();
        ExtendedButton shareApp = singleton.getButtons().createLabelButton(singleton.getLocalString("credits_share_app"), ButtonsAbstract.getBottomButtonSize(), () -> {
            singleton.getSounds().playButtonSound();
            singleton.getAdHandler().shareApp(singleton.getLocalString("share_app_text"));
            return true;
        });
        ExtendedButton review = singleton.getButtons().createLabelButton(singleton.getLocalString("credits_review"), ButtonsAbstract.getBottomButtonSize(), () -> {
            singleton.getSounds().playButtonSound();
            singleton.getAdHandler().getReview();
            return true;
        });
        stage.addActor(home);
        stage.addActor(shareApp);
        stage.addActor(review);
        // The buttons are positioned only after all three are on the stage.
        ButtonsAbstract.distributeButtonsEdges(new ExtendedButton[]{home, shareApp, review});
    }
}
