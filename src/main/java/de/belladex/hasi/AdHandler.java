/*
 * Base for the ad facade of a platform: it holds one banner, one interstitial and the consent
 * helper, and keeps a static table of ad unit ids per game version that AdBanner and
 * AdInterstitial read when they load. init runs the subclass's initialize once and records that in
 * an atomic flag, and resetInit clears the flag to force another run. pause, resume and destroy
 * forward to the banner, so banner must be set before any of them is called. Review, sharing and
 * consent hooks are abstract here or have defaults that subclasses replace.
 */
package de.belladex.hasi;

import com.badlogic.gdx.utils.ObjectMap;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdHandler<T extends AdBanner, A extends AdInterstitial, B extends AdUMP> {

	public AdBanner banner;
	/**
	 * Written only by init and resetInit; AtomicBoolean makes each read and write visible across
	 * threads.
	 */
	public final AtomicBoolean initialized = new AtomicBoolean(false);
	public abstract void initialize();
	/**
	 * Maps each game version to its six ad unit ids, one per AdMode, filled once in the static
	 * block; a version with no entry makes get return null, and the lookups in AdBanner.load and
	 * AdInterstitial.load then throw a NullPointerException.
	 */
	public static final ObjectMap<SingletonAbstract.GameVersions, ObjectMap<AdMode, String>> adIds;
	public AndroidUMP ump;
	public AdInterstitial interstitial;

	public AdHandler() {
		new AtomicBoolean(true);
	}

	public void showATT() {}
	public void showUMP() {}
	/**
	 * Default for platforms without a consent check: ads are always allowed.
	 */
	public boolean canShowAds() {
		return true;
	}
	public void desktopSetSafeArea() {}
	public boolean isConsentQueried() {
		return true;
	}

	/**
	 * Resets the banner and drops any loaded interstitial ad; interstitial must be an
	 * AndroidAdInterstitial or the cast throws.
	 */
	public final void rotateBanner() {
		banner.reset();
		((AndroidAdInterstitial)interstitial).ad =null;
	}

	/**
	 * Banner and interstitial loads pick the IOS_ entries on iOS and the plain entries on every
	 * other platform.
	 */
	public enum AdMode {ID,BANNER,INTERSTITIAL,IOS_ID,IOS_BANNER,IOS_INTERSTITIAL}

	static {
		// Capacity 8 matches the eight versions put below, and each inner map's capacity 6 matches
		// one entry per AdMode.
		adIds = new ObjectMap<>(8);

		ObjectMap<AdMode, String> adUnitsClassic = new ObjectMap<>(6);
		adUnitsClassic.put(AdMode.ID,"ADMOB_APP_ID_CLASSIC");
		adUnitsClassic.put(AdMode.BANNER,"ADMOB_BANNER_ID_CLASSIC");
		adUnitsClassic.put(AdMode.INTERSTITIAL,"ADMOB_INTERSTITIAL_ID_CLASSIC");
		adUnitsClassic.put(AdMode.IOS_ID,"ADMOB_IOS_APP_ID_CLASSIC");
		adUnitsClassic.put(AdMode.IOS_BANNER,"ADMOB_IOS_BANNER_ID_CLASSIC");
		adUnitsClassic.put(AdMode.IOS_INTERSTITIAL,"ADMOB_IOS_INTERSTITIAL_ID_CLASSIC");
		ObjectMap<AdMode, String> adUnitsHalloween = new ObjectMap<>(6);
		adUnitsHalloween.put(AdMode.ID,"ADMOB_APP_ID_HALLOWEEN");
		adUnitsHalloween.put(AdMode.BANNER,"ADMOB_BANNER_ID_HALLOWEEN");
		adUnitsHalloween.put(AdMode.INTERSTITIAL,"ADMOB_INTERSTITIAL_ID_HALLOWEEN");
		adUnitsHalloween.put(AdMode.IOS_ID,"ADMOB_IOS_APP_ID_HALLOWEEN");
		adUnitsHalloween.put(AdMode.IOS_BANNER,"ADMOB_IOS_BANNER_ID_HALLOWEEN");
		adUnitsHalloween.put(AdMode.IOS_INTERSTITIAL,"ADMOB_IOS_INTERSTITIAL_ID_HALLOWEEN");
		ObjectMap<AdMode, String> adUnitsXMas = new ObjectMap<>(6);
		adUnitsXMas.put(AdMode.ID,"ADMOB_APP_ID_XMAS");
		adUnitsXMas.put(AdMode.BANNER,"ADMOB_BANNER_ID_XMAS");
		adUnitsXMas.put(AdMode.INTERSTITIAL,"ADMOB_INTERSTITIAL_ID_XMAS");
		adUnitsXMas.put(AdMode.IOS_ID,"ADMOB_IOS_APP_ID_XMAS");
		adUnitsXMas.put(AdMode.IOS_BANNER,"ADMOB_IOS_BANNER_ID_XMAS");
		adUnitsXMas.put(AdMode.IOS_INTERSTITIAL,"ADMOB_IOS_INTERSTITIAL_ID_XMAS");
		ObjectMap<AdMode, String> adUnitsSpringtime = new ObjectMap<>(6);
		adUnitsSpringtime.put(AdMode.ID,"ADMOB_APP_ID_SPRINGTIME");
		adUnitsSpringtime.put(AdMode.BANNER,"ADMOB_BANNER_ID_SPRINGTIME");
		adUnitsSpringtime.put(AdMode.INTERSTITIAL,"ADMOB_INTERSTITIAL_ID_SPRINGTIME");
		adUnitsSpringtime.put(AdMode.IOS_ID,"ADMOB_IOS_APP_ID_SPRINGTIME");
		adUnitsSpringtime.put(AdMode.IOS_BANNER,"ADMOB_IOS_BANNER_ID_SPRINGTIME");
		adUnitsSpringtime.put(AdMode.IOS_INTERSTITIAL,"ADMOB_IOS_INTERSTITIAL_ID_SPRINGTIME");
		ObjectMap<AdMode, String> adUnitsUnderthesea = new ObjectMap<>(6);
		adUnitsUnderthesea.put(AdMode.ID,"ADMOB_APP_ID_UNDERTHESEA");
		adUnitsUnderthesea.put(AdMode.BANNER,"ADMOB_BANNER_ID_UNDERTHESEA");
		adUnitsUnderthesea.put(AdMode.INTERSTITIAL,"ADMOB_INTERSTITIAL_ID_UNDERTHESEA");
		adUnitsUnderthesea.put(AdMode.IOS_ID,"ADMOB_IOS_APP_ID_UNDERTHESEA");
		adUnitsUnderthesea.put(AdMode.IOS_BANNER,"ADMOB_IOS_BANNER_ID_UNDERTHESEA");
		adUnitsUnderthesea.put(AdMode.IOS_INTERSTITIAL,"ADMOB_IOS_INTERSTITIAL_ID_UNDERTHESEA");
		ObjectMap<AdMode, String> adUnitsAnimalkingdom = new ObjectMap<>(6);
		adUnitsAnimalkingdom.put(AdMode.ID,"ADMOB_APP_ID_ANIMALKINGDOM");
		adUnitsAnimalkingdom.put(AdMode.BANNER,"ADMOB_BANNER_ID_ANIMALKINGDOM");
		adUnitsAnimalkingdom.put(AdMode.INTERSTITIAL,"ADMOB_INTERSTITIAL_ID_ANIMALKINGDOM");
		adUnitsAnimalkingdom.put(AdMode.IOS_ID,"ADMOB_IOS_APP_ID_ANIMALKINGDOM");
		adUnitsAnimalkingdom.put(AdMode.IOS_BANNER,"ADMOB_IOS_BANNER_ID_ANIMALKINGDOM");
		adUnitsAnimalkingdom.put(AdMode.IOS_INTERSTITIAL,"ADMOB_IOS_INTERSTITIAL_ID_ANIMALKINGDOM");
		ObjectMap<AdMode, String> adUnitsShuffle = new ObjectMap<>(6);
		adUnitsShuffle.put(AdMode.ID,"ADMOB_APP_ID_SHUFFLE");
		adUnitsShuffle.put(AdMode.BANNER,"ADMOB_BANNER_ID_SHUFFLE");
		adUnitsShuffle.put(AdMode.INTERSTITIAL,"ADMOB_INTERSTITIAL_ID_SHUFFLE");
		adUnitsShuffle.put(AdMode.IOS_ID,"ADMOB_IOS_APP_ID_SHUFFLE");
		adUnitsShuffle.put(AdMode.IOS_BANNER,"ADMOB_IOS_BANNER_ID_SHUFFLE");
		adUnitsShuffle.put(AdMode.IOS_INTERSTITIAL,"ADMOB_IOS_INTERSTITIAL_ID_SHUFFLE");

		ObjectMap<AdMode, String> adUnitsMindsensus = new ObjectMap<>(6);
		adUnitsMindsensus.put(AdMode.ID,"ADMOB_APP_ID_MINDSENSUS");
		adUnitsMindsensus.put(AdMode.BANNER,"ADMOB_BANNER_ID_MINDSENSUS");
		adUnitsMindsensus.put(AdMode.INTERSTITIAL,"ADMOB_INTERSTITIAL_ID_MINDSENSUS");
		adUnitsMindsensus.put(AdMode.IOS_ID,"ADMOB_IOS_APP_ID_MINDSENSUS");
		adUnitsMindsensus.put(AdMode.IOS_BANNER,"ADMOB_IOS_BANNER_ID_MINDSENSUS");
		adUnitsMindsensus.put(AdMode.IOS_INTERSTITIAL,"ADMOB_IOS_INTERSTITIAL_ID_MINDSENSUS");


		adIds.put(SingletonAbstract.GameVersions.CLASSIC,adUnitsClassic);
		adIds.put(SingletonAbstract.GameVersions.XMAS,adUnitsXMas);
		adIds.put(SingletonAbstract.GameVersions.SPRINGTIME,adUnitsSpringtime);
		adIds.put(SingletonAbstract.GameVersions.HALLOWEEN,adUnitsHalloween);
		adIds.put(SingletonAbstract.GameVersions.UNDERTHESEA,adUnitsUnderthesea);
		adIds.put(SingletonAbstract.GameVersions.ANIMALKINGDOM,adUnitsAnimalkingdom);
		adIds.put(SingletonAbstract.GameVersions.SHUFFLE,adUnitsShuffle);
		adIds.put(SingletonAbstract.GameVersions.MINDSENSUS,adUnitsMindsensus);
	}

	public enum UMPStatus{
		GREAT,ERROR,ERRORIDFA,NOTSET
	}

	public enum IDFAStatus{
		ALLOWED,DENIED,NOTSET,NOTDETERMIND
	}

	public abstract void getReview();
	public abstract void shareImage(String text, boolean keepAlpha);

	public abstract void shareApp(String text);

	/**
	 * The first call runs initialize and returns false; every later call returns true at once
	 * until resetInit clears the flag.
	 */
	public final boolean init() {
		if (initialized.get()) {
			return true;
		}
		// If initialize throws, the flag stays false and the next init tries again.
		initialize();
		initialized.set(true);
		return false;
	}

	public void setToPortrait() {}

	/**
	 * banner must not be null here, nor in resume and destroy.
	 */
	public void pause(){
		banner.pause();
	}

	public void resume(){
		banner.resume();
	}

	/**
	 * Forces initialize to run again; the init call inside returns false.
	 */
	public final void resetInit(){
		initialized.set(false);
		init();
	}

	public void rotateScreen(){}

	public void destroy(){
		banner.reset();
	}

	/**
	 * The Android listener sets LOADED or LOADING_ERROR when a load ends; reset and the
	 * constructor set NOT_SET.
	 */
	public enum BannerStates {
		NOT_SET,
		LOADED,
		LOADING_ERROR
	}

	/**
	 * LOADING blocks a second load; the Android load and show callbacks set the other states.
	 */
	public enum InterstitialStates {
		NOT_SET,
		LOADED,
		LOADING,
		LOADING_ERROR,
		FORCENEXTSCREEN,
		ISHOWING,
		HASBEENSHOWN
	}
}
