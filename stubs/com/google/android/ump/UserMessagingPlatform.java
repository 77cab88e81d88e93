// Stand-in for Google UMP's UserMessagingPlatform: consent updates succeed at once, forms report their
// dismissal without error, and the privacy-options status is the setting below (a test may change it).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
	public static ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsStatus =
			ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;

	private static final ConsentInformation consentInformation = new ConsentInformation() {
		@Override
		public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
				OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
			success.onConsentInfoUpdateSuccess();
		}

		@Override
		public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
			return privacyOptionsStatus;
		}
	};

	public static ConsentInformation getConsentInformation(Context context) {
		return consentInformation;
	}

	public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
		listener.onConsentFormDismissed(null);
	}

	public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
		listener.onConsentFormDismissed(null);
	}
}
