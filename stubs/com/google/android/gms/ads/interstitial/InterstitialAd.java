// Stand-in for Google Mobile Ads' InterstitialAd: loads succeed; show reports impression, then dismissal,
// or, while showError is set (a test setting), the failure to show.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
	public static AdError showError;
	private FullScreenContentCallback callback;

	public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
		loadCallback.onAdLoaded(new InterstitialAd());
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	public void show(Activity activity) {
		if (showError != null) {
			callback.onAdFailedToShowFullScreenContent(showError);
			return;
		}
		callback.onAdImpression();
		callback.onAdDismissedFullScreenContent();
	}
}
