/*
 * Android interstitial that holds the loaded ad and updates the shared static state from its show
 * callback: ISHOWING on impression, HASBEENSHOWN on dismissal, FORCENEXTSCREEN if showing fails.
 * Loading and showing are posted to the UI thread.
 */
package de.belladex.hasi;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

class AndroidAdInterstitial extends AdInterstitial {
	public final FullScreenContentCallback callback;
	public InterstitialAd ad;
	public final Activity activity;

	public AndroidAdInterstitial(Activity activity) {
		this.activity = activity;
		callback = new FullScreenContentCallback() {
			@Override
			public void onAdDismissedFullScreenContent() {
				// The ad is cleared on dismissal and on a failed show, so a used ad is not kept.
				ad = null;
				state = AdHandler.InterstitialStates.HASBEENSHOWN;
			}

			@Override
			public void onAdImpression() {
				state = AdHandler.InterstitialStates.ISHOWING;
			}

			@Override
			public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
				ad = null;
				state = AdHandler.InterstitialStates.FORCENEXTSCREEN;
			}
		};
	}

	@Override
	public final void loadAd(String id) {
		activity.runOnUiThread(new MultiActionRunnable(MultiActionRunnable.ANDROID_AD_INTERSTITIAL, this, id));
	}

	public final void show() {
		activity.runOnUiThread(new InterstitialRunnable(this, InterstitialRunnable.SHOW_INTERSTITIAL));
	}
}
