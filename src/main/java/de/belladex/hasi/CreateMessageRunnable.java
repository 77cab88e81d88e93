package de.belladex.hasi;

/**
 * Create message as scene2d object (<class>{@link MessageGroup}</class>)
 *
 */
public final class CreateMessageRunnable implements Runnable {
    /** The stage showing the message. */
    public final MessageStageAbstract stage;
    /** The text. */
    public final String text;
    /** The position values passed on. */
    public final float x, y;
    /** Styling */
    public final MessageStageAbstract.ButtonStatus buttonStatus;
    /** The button id's */
    public final String[] buttons;
    /** closeable */
    public final boolean closeable;
    /**
     * Keep the screen active.
     */
    public final boolean modal;
    /**
     * The title
     */
    public final String title;
    /**
     * Select wait
     */
    public final float timeout;

    /**
     * Create an additional Message and Create Actor.
     *
     * @param stage The referenced stage.
     * @param text The text.
     * @param x The first position value.
     * @param y The second position value.
     * @param buttonStatus The state.
     * @param buttons The button id's.
     * @param closeable Closeable?
     * @param modal modal or not
     * @param title The title.
     * @param timeout The wait time
     */

    public CreateMessageRunnable(
            final MessageStageAbstract stage,
            final String text,
            final float x, final float y,
            final MessageStageAbstract.ButtonStatus buttonStatus,
            final String[] buttons,
            final boolean closeable,
            final boolean modal,
            final String title,
            final float timeout) {
        /** The referenced stage */
        this.stage = stage;
        // Every value is only stored here and used when run is called.
        this.text = text;
        this.x = x;
        this.y = y;
        this.buttonStatus = buttonStatus;
        this.buttons = buttons;
        this.closeable = closeable;
        this.modal = modal;
        this.title = title;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        // The values are passed in their stored order. The second argument is always -1, and the
        // last two are always null.
        this.stage.createAndShowMessage(
                this.text, -1f,
                this.x, this.y,
                this.buttonStatus, this.buttons,
                this.closeable, this.modal,
                this.title, this.timeout,
                null, null);
    }
}
