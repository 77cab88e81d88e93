/*
 * Runs one undo-related action: mode 0 restarts a game of the current static game mode, gravity or
 * normal, passing false, mode 1 resets the counter, and any other mode shows the counter in its
 * label.
 */
package de.belladex.magicalchemist;

public final class UndoRunnable implements Runnable{
    public final int mode;
    public final UndoSystem system;
    @Override
    public void run() {
        Singleton singleton;
        switch(mode) {
            case 0:
                singleton = system.singleton;
                if(Singleton.gameMode == Singleton.GAMEMODE.GRAVITY) singleton.startNewGameGravity(false);
                else singleton.startNewGame(false);
                break;
            case 1:
                system.resetCounter();
                break;
            default:
                // The label shows the counter as plain decimal text, e.g. 3 becomes "3".
                system.counterLabel.setText(String.valueOf(system.counter));
        }
    }

    public UndoRunnable(UndoSystem system, int mode) {
        this.mode = mode;
        this.system = system;
    }
}
