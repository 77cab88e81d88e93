package de.belladex.hasi;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Create listener to show form if necessary.
 *
 */
public final class ConsentShowListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * The parent.
     */
    public final AndroidUMP ump;
    /**
     * The activity.
     */
    public final Activity activity;
    /**
     * The handler.
     */
    public final AndroidAdHandler handler;

    /**
     * Create listener to show form if necessary.
     *
     * @param ump The parent
     * @param activity The current activity
     * @param handler The ad handler
     */
    public ConsentShowListener(
            final AndroidUMP ump,
            final Activity activity,
            final AndroidAdHandler handler) {
        this.ump = ump;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {

        // Set before the form is loaded, so the flag is true even when no form is shown.
        this.ump.consentInfoUpdated.getAndSet(true);

        /*
         * The Consent information state was updated.
         *
         * Load and show the form if it is required.
         */

        UserMessagingPlatform
        .loadAndShowConsentFormIfRequired(this.activity, new ConsentFormDismissListener(
                this.ump,
                this.handler,
                1));
    }
}
