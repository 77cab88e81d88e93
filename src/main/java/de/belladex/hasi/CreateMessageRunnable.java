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
     * @param ni_msgstage The referenced stage.
     * @param ni_text The text.
     * @param ni_x The first position value.
     * @param ni_y The second position value.
     * @param ni_btnstate The state.
     * @param ni_buttons The button id's.
     * @param ni_cls Closeable?
     * @param ni_modal modal or not
     * @param ni_title The title.
     * @param ni_wait The wait time
     */

    public CreateMessageRunnable(
            final MessageStageAbstract ni_msgstage,
            final String ni_text,
            final float ni_x, final float ni_y,
            final MessageStageAbstract.ButtonStatus ni_btnstate,
            final String[] ni_buttons,
            final boolean ni_cls,
            final boolean ni_modal,
            final String ni_title,
            final float ni_wait) {
        /** The referenced stage */
        this.stage = ni_msgstage;
        // Every value is only stored here and used when run is called.
        this.text = ni_text;
        this.x = ni_x;
        this.y = ni_y;
        this.buttonStatus = ni_btnstate;
        this.buttons = ni_buttons;
        this.closeable = ni_cls;
        this.modal = ni_modal;
        this.title = ni_title;
        this.timeout = ni_wait;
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
