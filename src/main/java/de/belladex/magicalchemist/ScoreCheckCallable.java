/*
 * Calls ScreenCheckScores.addScores with the stored screen and add flag when called, and always
 * returns false.
 */
package de.belladex.magicalchemist;

import java.util.concurrent.Callable;

public final class ScoreCheckCallable implements Callable {
    public final ScreenCheckScores screenCheckScores;
    public final boolean add;
    @Override
    public Object call() {
        ScreenCheckScores.addScores(screenCheckScores, add);
        return false;
    }

    public ScoreCheckCallable(ScreenCheckScores screenCheckScores, boolean add) {
        this.screenCheckScores = screenCheckScores;
        this.add = add;
    }
}
