package de.belladex.hasi;

/**
 * End of the wait of <class>{@link ScreenStylesAbstract}</class>.tryGame: hides the wait message
 * and starts the game in the test phase, which ends at a set fusion.
 */
public final class TryStartCallback implements Runnable {
    public final ScreenStylesAbstract screen;
    public final MessageGroup messageGroup;
    public final int indexBck;
    public final int indexObj;

    public TryStartCallback(ScreenStylesAbstract screen, MessageGroup messageGroup, String waitText, int indexBck, int indexObj) {
        this.screen = screen;
        this.messageGroup = messageGroup;
        this.indexBck = indexBck;
        this.indexObj = indexObj;
    }

    @Override
    public void run() {
        screen.singleton.getMessageBox().hide(messageGroup);
        SingletonAbstract.isTestPhase = true;
        screen.startGame(indexBck, indexObj);
    }
}
