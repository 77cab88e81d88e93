/*
 * With the started games set to the free limit, a new game from the menu leads to the trial
 * screen. Its purchase button goes to the purchases and back; then the play button counts down
 * from 10, ignores taps while counting and, showing the continue text, starts the game.
 */
package de.belladex.magicalchemist;

import static org.junit.Assert.*;

import org.junit.Test;

import de.belladex.hasi.ExtendedButton;
import de.belladex.hasi.PrefsAbstract;
import de.belladex.hasi.ScreenAbstract.SceneType;

public class ScreenTrialTest extends ScreenTestBase {
    /** After the free games a new game waits in the trial screen; play opens when the countdown is over, buy goes to the purchases. */
    @Test
    public void trialCountsDownBeforeTheGame() {
        start();
        PrefsAbstract.gamesStarted = Singleton.FREE_GAMES;
        go(menu().continueButton, SceneType.SCENE_TRIAL);
        // The purchase button is found by a label equal to the localized trial_purchase text.
        go(find(h.game.screen.stage.getRoot(), a -> a instanceof ExtendedButton && s.getLocalString("trial_purchase").contentEquals(((ExtendedButton) a).label.getLabel().getText())), SceneType.SCENE_PURCHASE);
        h.game.screen.goBack();
        go(menu().continueButton, SceneType.SCENE_TRIAL);
        ScreenTrial t = (ScreenTrial) h.game.screen;
        assertEquals("10", t.button.label.getLabel().getText().toString());
        for (int second = 9; second >= 1; second--) {
            String shown = "" + second;
            h.until(() -> shown.contentEquals(t.button.label.getLabel().getText()), 30);
            h.tap(t.button);
            // A tap during the countdown must leave no transition pending.
            assertEquals(0, PrefsAbstract.pendingTransitions);
        }
        h.until(() -> s.getLocalString("trial_continue").contentEquals(t.button.label.getLabel().getText()), 30);
        go(t.button, SceneType.SCENE_GAME_INSTANTLY);
    }
}
