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
     * @param ni_utc The parent
     * @param ni_handler The handler
     * @param kind The kind of listener
     */
    public ConsentFormDismissListener(
            final AndroidUMP ni_utc,
            final AndroidAdHandler ni_handler,
            final int kind) {
        // The kind only tells instances apart; run passes it to no call.
        this.kind = kind;
        this.ump = ni_utc;
        this.handler = ni_handler;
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
