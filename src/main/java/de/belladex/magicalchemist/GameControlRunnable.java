/*
 * Forwards one input to the new falling objects of the current game screen, chosen by mode: 0
 * drops them, 2 moves them by -1, and 1, 3 and any other mode move them by +1.
 */
package de.belladex.magicalchemist;

import de.belladex.hasi.GameAbstract;

public final class GameControlRunnable implements Runnable {
    public final int mode;
    public final GameAbstract game;
    @Override
    public void run() {
        switch(mode) {
            case 0:
                ((ScreenGame)game.getScreen()).objectsLayer.controlDownNewObjects();
                break;
            case 1: case 3:
                ((ScreenGame)game.getScreen()).objectsLayer.controlMoveNewObjects(1);
                break;
            case 2:
                ((ScreenGame)game.getScreen()).objectsLayer.controlMoveNewObjects(-1);
                break;
            default:
                ((ScreenGame)game.getScreen()).objectsLayer.controlMoveNewObjects(1);
        }
    }

    public GameControlRunnable(GameAbstract game, int mode) {
        this.mode = mode;
        this.game = game;
    }
}
