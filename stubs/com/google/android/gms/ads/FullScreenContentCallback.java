// Stand-in for Google Mobile Ads' FullScreenContentCallback (interstitial events).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
	public void onAdDismissedFullScreenContent() {}

	public void onAdImpression() {}

	public void onAdFailedToShowFullScreenContent(AdError error) {}
}
