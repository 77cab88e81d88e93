package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Actor;

import de.belladex.hasi.ButtonsAbstract;
import de.belladex.hasi.ExtendedButton;
import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.ScreenCheckScoresAbstract;
import de.belladex.hasi.SingletonAbstract;

/**
 * After a game: the base's name field and result, the choice to send the score online or keep it
 * local (ScoreCheckCallable), and the ways on: play again or the highscores (ScoresLeaveCallable),
 * with the button that shares a screenshot between them.
 */
class ScreenCheckScores extends ScreenCheckScoresAbstract {

    public ScreenCheckScores(GameAbstract gameAbstract) {
        super(gameAbstract);
        Singleton singleton = Singleton.getInstance();
        // Behind the name field and result the base has added.
        stage.getRoot().addActorAt(0, singleton.getHelper().createBackground());
        stage.getRoot().addActorAt(1, singleton.getHelper().createHeader());
        float left = (SingletonAbstract.screenWidth - SingletonAbstract.contentWidth) / 2f;
        float width = SingletonAbstract.contentWidth / 2.5f;
        ExtendedButton online = singleton.getButtons().createLabelButton(singleton.getLocalString("scores_submit_online"), width, new ScoreCheckCallable(this, true));
        ExtendedButton local = singleton.getButtons().createLabelButton(singleton.getLocalString("scores_submit_local"), width, new ScoreCheckCallable(this, false));
        ButtonsAbstract.distributeButtons(left, SingletonAbstract.contentWidth, resultLabel.getY() - online.getHeight() - SingletonAbstract.spacing, online, local);
        ExtendedButton again = singleton.getButtons().createLabelButton(singleton.getLocalString("scores_play_again"), width, new ScoresLeaveCallable(this, 0));
        ExtendedButton highscores = singleton.getButtons().createLabelButton(singleton.getLocalString("scores_highscores"), width, new ScoresLeaveCallable(this, 1));
        ExtendedButton share = singleton.getButtons().getShareButton();
        ButtonsAbstract.distributeButtons(left, SingletonAbstract.contentWidth, SingletonAbstract.bottomMargin, again, share, highscores);
        for (Actor button : new Actor[]{online, local, again, share, highscores}) stage.addActor(button);
    }

    /**
     * The player's choice for the score: add sends it online as well, otherwise it stays in the
     * local list and only its online position is asked.
     */
    static void addScores(ScreenCheckScores screen, boolean add) {
        screen.singleton.getSounds().playButtonSound();
        screen.submit(add);
    }
}
