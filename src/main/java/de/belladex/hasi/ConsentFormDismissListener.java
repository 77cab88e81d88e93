package de.belladex.hasi;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Holder listener.
 * Gets the <class>{@link AndroidUMP}</class> and <class>{@link AndroidAdHandler}</class> instance.
 *
 */
public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    /**
     * Kind of listener to distinguish between them.
     */
    public final int kind;
    /**
     * The parent/original object.
     */
    public final AndroidUMP ump;
    /**
     * The handler.
     */
    public final AndroidAdHandler handler;
    /**
     * Init the listener
     *
     * @param ump The parent
     * @param handler The handler
     * @param kind The kind of listener
     */
    public ConsentFormDismissListener(
            final AndroidUMP ump,
            final AndroidAdHandler handler,
            final int kind) {
        // The kind only tells instances apart; run passes it to no call.
        this.kind = kind;
        this.ump = ump;
        this.handler = handler;
    }

    @Override
    public final void onConsentFormDismissed(final FormError formError) {
        // Kind 0 and every other kind make the same call with the same arguments.
        switch(this.kind) {
        case 0:
            this.ump.handleConsentResult(this.handler, formError);
            break;

        default:
            this.ump.handleConsentResult(this.handler, formError);
            break;
        }
    }
}
