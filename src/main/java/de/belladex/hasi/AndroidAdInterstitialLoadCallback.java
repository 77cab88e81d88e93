/*
 * Receives the result of an interstitial load and stores it in the given interstitial: the ad and
 * LOADED on success, null and LOADING_ERROR on failure. Either outcome leaves the LOADING state,
 * so AdInterstitial.load may start again.
 */
package de.belladex.hasi;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AndroidAdInterstitialLoadCallback extends InterstitialAdLoadCallback {
	public final AndroidAdInterstitial interstitial;

	public AndroidAdInterstitialLoadCallback(AndroidAdInterstitial interstitial) {
		this.interstitial = interstitial;
	}

	@Override
	public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
		interstitial.ad = interstitialAd;
		AdInterstitial.state = AdHandler.InterstitialStates.LOADED;
	}

	@Override
	public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
		interstitial.ad = null;
		AdInterstitial.state = AdHandler.InterstitialStates.LOADING_ERROR;
	}
}
