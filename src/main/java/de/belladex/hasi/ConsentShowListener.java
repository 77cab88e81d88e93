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
     * @param ni_thiz The parent
     * @param ni_activity The current activity
     * @param ni_hnd The ad handler
     */
    public ConsentShowListener(
            final AndroidUMP ni_thiz,
            final Activity ni_activity,
            final AndroidAdHandler ni_hnd) {
        this.ump = ni_thiz;
        this.activity = ni_activity;
        this.handler = ni_hnd;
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
