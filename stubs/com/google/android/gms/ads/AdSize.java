// Stand-in for Google Mobile Ads' AdSize (nothing reads a size here).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
	public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
		return new AdSize();
	}

	public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
		return new AdSize();
	}
}
