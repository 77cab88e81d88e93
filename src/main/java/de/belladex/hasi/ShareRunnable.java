package de.belladex.hasi;

import com.badlogic.gdx.Gdx;

/**
 *
 * Shares the image
 *
 *
 * Use the constants: {@value #TAKING_SCREENSHOT} or {@link #HIDE_WAIT_MESSAGE}
 *
 */
public final class ShareRunnable implements Runnable {
    /** Share the screenshot */
    public static final int TAKING_SCREENSHOT = 0x00;
    /** Resume the screen and hide the wait message; also used for every other kind */
    public static final int HIDE_WAIT_MESSAGE = 0x01;
    /**
     * The buttons this Runnable works on
     */
    public final ButtonsAbstract holder;
    /**
     * The kind of run
     */
    public final int kind;

    /**
     * @param holder Reference
     * @param kind Defines the run
     */
    public ShareRunnable(
            final ButtonsAbstract holder,
            final int kind
            ) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch(this.kind) {
        case TAKING_SCREENSHOT:
            final SingletonAbstract single = this.holder.singleton;
            // The achievement is recorded before sharing starts.
            single.getAchievements().add("SHARESCREENSHOT");

            single.getAdHandler().shareImage(single.getLocalString("app_name"), false);
            break;

        // Any unknown kind also resumes the screen and hides all messages.
        case HIDE_WAIT_MESSAGE:
        default:

            final GameAbstract game = (GameAbstract) Gdx.app.getApplicationListener();
            // Ends the pause set by PurchaseCallable before the share.
            game.screen.setPause(false);

            this.holder.singleton.getMessageBox().hideAll();
            break;
        }
    }
}
