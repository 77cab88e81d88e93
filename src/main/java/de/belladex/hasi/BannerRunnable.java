package de.belladex.hasi;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Runs the view work of an {@link AndroidAdBanner} on the UI thread. Kinds: 1 reset, 2 resume,
 * 3 pause, 4 destroy, 5 load and fade in, 6 fade out.
 */
public final class BannerRunnable implements Runnable {
	public final AndroidAdBanner banner;
	public final int kind;

	public BannerRunnable(AndroidAdBanner banner, int kind) {
		this.banner = banner;
		this.kind = kind;
	}

	@Override
	public void run() {
		final AdView adView = banner.adView;
		if (adView == null) return;
		switch (kind) {
		case 1:
			// The view leaves the layout, so the next load builds a new one.
			banner.layout.removeView(adView);
			adView.destroy();
			banner.adView = null;
			break;
		case 2:
			adView.resume();
			break;
		case 3:
			adView.pause();
			break;
		case 4:
			adView.destroy();
			break;
		case 6:
			// The listener makes the view GONE at the end unless the banner was shown again meanwhile.
			final Animation fade = new AlphaAnimation(1.0f, 0.0f);
			fade.setDuration(500);
			fade.setAnimationListener(new AndroidAdBannerAnimationListener(banner));
			adView.startAnimation(fade);
			break;
		case 5:
		default:
			adView.loadAd(new AdRequest.Builder().build());
			adView.setVisibility(View.VISIBLE);
			// The listener hides the view at the end when the banner was hidden meanwhile.
			final Animation animation = new AlphaAnimation(0.0f, 1.0f);
			animation.setDuration(500);
			animation.setAnimationListener(new AndroidAdBannerAnimationListener(banner));
			adView.startAnimation(animation);
			break;
		}
	}
}
