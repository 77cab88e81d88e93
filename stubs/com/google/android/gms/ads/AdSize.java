// Stand-in for Google Mobile Ads' AdSize: a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
	public final int width, height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
		return new AdSize(width, maxHeight);
	}

	/** A standard banner is 50 dp high; wide screens get 90 dp. */
	public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
		return new AdSize(width, width >= 728 ? 90 : 50);
	}
}
