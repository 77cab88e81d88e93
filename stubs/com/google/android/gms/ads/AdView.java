// Stand-in for Google Mobile Ads' banner AdView: an empty view whose loads succeed.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public String adUnitId;
	public AdListener adListener;
	public boolean paused, destroyed;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String id) {
		adUnitId = id;
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	/**
	 * Reports success at once; the real AdView loads asynchronously and may fail.
	 */
	public void loadAd(AdRequest request) {
		adListener.onAdLoaded();
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public void destroy() {
		destroyed = true;
	}
}
