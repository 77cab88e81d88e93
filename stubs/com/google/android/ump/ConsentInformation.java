// Stand-in for Google UMP's ConsentInformation.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
	/**
	 * Lacks the UNKNOWN value of the real UMP enum.
	 */
	enum PrivacyOptionsRequirementStatus {NOT_REQUIRED, REQUIRED}

	interface OnConsentInfoUpdateSuccessListener {
		void onConsentInfoUpdateSuccess();
	}

	interface OnConsentInfoUpdateFailureListener {
		void onConsentInfoUpdateFailure(FormError error);
	}

	void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
			OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure);

	PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();
}
