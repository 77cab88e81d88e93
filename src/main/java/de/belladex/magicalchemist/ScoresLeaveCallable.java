/*
 * Leaves the score check screen when called and always returns false. Mode 0 goes on to another
 * game and any other mode opens the local highscore list. In both, a gravity score other than -1
 * selects the gravity variant.
 */
package de.belladex.magicalchemist;

import de.belladex.hasi.PrefsAbstract;
import de.belladex.hasi.ScreenAbstract;
import de.belladex.hasi.ScreenCheckScoresAbstract;
import de.belladex.hasi.ScreenHighscoresAbstract;

import java.util.concurrent.Callable;

public final class ScoresLeaveCallable implements Callable {
    public final ScreenCheckScores screenCheckScores;
    public final int mode;
    @Override
    public Object call() {
        switch(mode) {
            case 0:
                ScreenCheckScores gameScores = screenCheckScores;
                // Any gravity score other than -1 leads back to the gravity game, and -1 leads to
                // a new normal game through the trial check; the game is counted as the menu counts it.
                ScreenAbstract.SceneType type = ScreenCheckScoresAbstract.getScoreGravity() != -1 ? ScreenAbstract.SceneType.SCENE_GAME_GRAVITY : Singleton.getInstance().getNewGameScene();
                // gamesStarted is only counted when the screen's sceneType is SCENE_CHECKSCORES,
                // not for other scene types sharing this screen.
                if (gameScores.sceneType == ScreenAbstract.SceneType.SCENE_CHECKSCORES) ++PrefsAbstract.gamesStarted;
                gameScores.leaveScreen(type);
                break;
            default:
                ScreenCheckScores highscoreScores = screenCheckScores;
                // listModus is a static on ScreenHighscoresAbstract and is set before leaveScreen
                // is called, e.g. LOCALGRAVITY for any gravity score other than -1.
                ScreenHighscoresAbstract.ListModus modus = ScreenCheckScoresAbstract.getScoreGravity() != -1 ? ScreenHighscoresAbstract.ListModus.LOCALGRAVITY : ScreenHighscoresAbstract.ListModus.LOCAL;
                ScreenHighscoresAbstract.listModus = modus;
                highscoreScores.leaveScreen(ScreenAbstract.SceneType.SCENE_HIGHSCORE);
                break;
        }
        return false;
    }

    public ScoresLeaveCallable(ScreenCheckScores screenCheckScores, int mode) {
        this.mode = mode;
        this.screenCheckScores = screenCheckScores;
    }
}
