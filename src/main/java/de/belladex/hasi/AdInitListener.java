package de.belladex.hasi;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Gets the end of the ads initialization. As a Runnable on the game thread, it loads the first
 * interstitial when none is there.
 */
public class AdInitListener implements OnInitializationCompleteListener, Runnable {

	public final AndroidAdHandler handler;

	public AdInitListener(AndroidAdHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onInitializationComplete(InitializationStatus status) {
		if (handler.canShowAds())
			Gdx.app.postRunnable(this);
	}

	@Override
	public void run() {
		// load ignores the call while a load is pending.
		if (((AndroidAdInterstitial) handler.interstitial).ad == null)
			handler.interstitial.load();
	}
}
