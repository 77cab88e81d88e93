/*
 * Sets up the highscore screen around the list the base draws. Two buttons switch between the
 * local normal and gravity lists, and the list's height is cut to end under them. When the check
 * scores screen left a positive local position, it celebrates once and clears that position.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Actor;

import de.belladex.hasi.ButtonsAbstract;
import de.belladex.hasi.Emitter;
import de.belladex.hasi.ExtendedButton;
import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.ScreenCheckScoresAbstract;
import de.belladex.hasi.ScreenHighscoresAbstract;
import de.belladex.hasi.SingletonAbstract;

/**
 * The local highscores, normal or gravity list, with the home button. A player who just entered
 * the list gets the highscore firework and emitter.
 */
class ScreenHighscores extends ScreenHighscoresAbstract {

    public ScreenHighscores(GameAbstract gameAbstract) {
        super(gameAbstract);
        Singleton singleton = Singleton.getInstance();
        Actor header = singleton.getHelper().createHeader();
        stage.addActor(singleton.getHelper().createBackground());
        stage.addActor(header);
        // Each switch button is a third of the content width, so two leave room between them.
        float width = SingletonAbstract.contentWidth / 3f;
        ExtendedButton normal = singleton.getButtons().createLabelButton(singleton.getLocalString("highscores_normal"), width, () -> {
            showList(ListModus.LOCAL);
            return false;
        });
        ExtendedButton gravity = singleton.getButtons().createLabelButton(singleton.getLocalString("highscores_gravity"), width, () -> {
            showList(ListModus.LOCALGRAVITY);
            return false;
        });
        // The two buttons share the content width one spacing under the logo.
        ButtonsAbstract.distributeButtons((SingletonAbstract.screenWidth - SingletonAbstract.contentWidth) / 2f, SingletonAbstract.contentWidth, header.getY() - normal.getHeight() - SingletonAbstract.spacing, normal, gravity);
        // The list keeps the base's bottom and ends one spacing under the switch buttons.
        listBounds.height = normal.getY() - SingletonAbstract.spacing - listBounds.y;
        ExtendedButton home = singleton.getButtons().getHomeButton();
        stage.addActor(normal);
        stage.addActor(gravity);
        stage.addActor(home);
        ButtonsAbstract.distributeButtonsEdges(new ExtendedButton[]{home});
        // Only once for an entry: the next visit shows the list without celebration.
        if (ScreenCheckScoresAbstract.localPosition > 0) {
            // -1 is written before the celebration starts, so leaving and coming back shows no
            // second firework.
            ScreenCheckScoresAbstract.localPosition = -1;
            singleton.getAssets().getHighscoreFireWork(this, 0.5f, 1f);
            Emitter emitter = singleton.getAssets().createHighscoreEmitter();
            // The emitter is added last, so it draws above the list and buttons.
            stage.addActor(emitter);
            emitter.start();
        }
    }
}
