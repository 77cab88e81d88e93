package de.belladex.magicalchemistunderthesea;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import de.belladex.hasi.AdBanner;
import de.belladex.hasi.AdHandler;
import de.belladex.hasi.AdInterstitial;
import de.belladex.hasi.AdUMP;
import de.belladex.hasi.ScreenShotFactory;

/**
 * The ad handler of the desktop: no ads (canShowAds is false, so no interstitial is asked for), no
 * consent (so the options offer no privacy row) and no apps to share with. A shared screenshot is
 * saved to screenshots/screenshot.png.
 */
public class DesktopAdHandler extends AdHandler<AdBanner, AdInterstitial, AdUMP> {

	public DesktopAdHandler() {
		banner = new AdBanner() {
			@Override
			public void loadAd(String id) {
			}
		};
	}

	@Override
	public void initialize() {
	}

	@Override
	public boolean canShowAds() {
		return false;
	}

	@Override
	public boolean isConsentQueried() {
		return false;
	}

	@Override
	public void getReview() {
		Gdx.app.log("DesktopAdHandler", "review: no store on the desktop");
	}

	@Override
	public void shareImage(String text, boolean keepAlpha) {
		final FileHandle file = Gdx.files.local("screenshots/screenshot.png");
		ScreenShotFactory.getScreenShot(file, keepAlpha);
		Gdx.app.log("DesktopAdHandler", "share image: " + text + " -> " + file.file().getAbsolutePath());
	}

	@Override
	public void shareApp(String text) {
		Gdx.app.log("DesktopAdHandler", "share app: " + text);
	}
}
