/*
 * Shows the localized tips text as separate rows in a scroll pane under a headline, with a home
 * button. Opening the screen marks the update message as seen. The text is split at each '#', so
 * "a # b" gives the rows "a" and "b" with one separator between them.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import de.belladex.hasi.ButtonsAbstract;
import de.belladex.hasi.ExtendedButton;
import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.ScreenAbstract;
import de.belladex.hasi.SingletonAbstract;
import de.belladex.hasi.UpdateMessages;

/**
 * Tips: the text "tips_text" split at '#' into one row per tip, separated, in a scroll pane, and
 * the home button. Opening it marks the update seen, so the menu's badge goes.
 */
class ScreenTips extends ScreenAbstract {

    public ScreenTips(GameAbstract gameAbstract) {
        super(gameAbstract, SceneType.SCENE_TIPS);
        Singleton singleton = Singleton.getInstance();
        // This runs on every opening, so the update status is set even when the screen is only
        // passed through.
        singleton.getPrefs().updateMessages.checkStatus(UpdateMessages.Mode.UPDATE, true);
        Actor header = singleton.getHelper().createHeader();
        stage.addActor(singleton.getHelper().createBackground());
        stage.addActor(header);
        // The tip text goes through getStringVersion before it is split.
        String[] tips = singleton.getStringVersion(singleton.getLocalString("tips_text")).split("#");
        Array<Actor> array = new Array<>(tips.length * 2 + 1);
        // Only the first line of the menu label is used as the headline.
        array.add(singleton.getButtons().createStandardHeadline(singleton.getLocalString("menu_tips").split("\n")[0], true));
        for (int i = 0; i < tips.length; i++) {
            // A separator goes before every tip except the first, so none sits next to the
            // headline.
            if (i > 0) array.add(singleton.getButtons().getSeperator());
            // Each tip is trimmed, so the spaces around a '#' do not show in the rows.
            array.add(singleton.getButtons().createStandardText(tips[i].trim(), 1f, SingletonAbstract.contentWidth - SingletonAbstract.unit * 2f));
        }
        Actor[] layer = singleton.getButtons().buildButtonGroup(header.getY(), array);
        stage.addActor(layer[0]);
        stage.addActor(layer[1]);
        ExtendedButton home = singleton.getButtons().getHomeButton();
        stage.addActor(home);
        ButtonsAbstract.distributeButtonsEdges(new ExtendedButton[]{home});
    }
}
