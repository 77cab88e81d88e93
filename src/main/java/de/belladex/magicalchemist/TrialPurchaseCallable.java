/*
 * Handles the trial screen's buttons when called and always returns false. Mode 0 opens the
 * purchase scene; any other mode starts the game instantly, but only once secondsLeft is 0 or
 * below, and does nothing before that.
 */
package de.belladex.magicalchemist;

import de.belladex.hasi.ScreenAbstract;

import java.util.concurrent.Callable;

public final class TrialPurchaseCallable implements Callable {
    public final int mode;
    public final ScreenTrial trial;
    @Override
    public Object call() {
        ScreenTrial screen;
        switch(mode) {
            case 0:
                trial.game.showNewScreenWithTransition(ScreenAbstract.SceneType.SCENE_PURCHASE);
                return false;
            default:
                screen = trial;
                if(trial.secondsLeft <=0) screen.game.showNewScreenWithTransition(ScreenAbstract.SceneType.SCENE_GAME_INSTANTLY);
                return false;
        }
    }

    public TrialPurchaseCallable(ScreenTrial trial, int mode) {
        this.mode = mode;
        this.trial = trial;
    }
}
