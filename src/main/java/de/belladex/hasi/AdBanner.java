/*
 * Holds the shared state of an ad banner and turns a load request into a platform load call. load
 * takes the banner unit id for the current game version and platform from AdHandler.adIds, copies
 * the game's banner position into bounds and passes the id to the subclass's loadAd.
 */
package de.belladex.hasi;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;

/**
 * Base for platform banners. Subclasses do the view work in loadAd and may override reset, pause,
 * resume and hide.
 */
public abstract class AdBanner{

	public final Rectangle bounds = new Rectangle();
	public boolean visible;
	public boolean loading = false;
	/**
	 * Static, so all banner instances share one state, and each constructor call sets it back to
	 * NOT_SET.
	 */
	public static AdHandler.BannerStates bannerState;

	public AdBanner(){
		bannerState = AdHandler.BannerStates.NOT_SET;
	}

	public abstract void loadAd(String id);
	
	public final void load(){
		if(loading)return;
		// reset runs before loading is set because reset clears the flag; the id stays null when
		// gameVersion is null.
		reset();
		
		loading=true;
		bounds.set(((GameAbstract)Gdx.app.getApplicationListener()).getSingleton().getPositions().getBannerAdPosition());
		String adBannerId = null;
		if(SingletonAbstract.gameVersion!=null) {
			if(Gdx.app.getType()== Application.ApplicationType.iOS)
				adBannerId = AdHandler.adIds.get(SingletonAbstract.gameVersion).get(AdHandler.AdMode.IOS_BANNER);
			else
				adBannerId = AdHandler.adIds.get(SingletonAbstract.gameVersion).get(AdHandler.AdMode.BANNER);
		}
		loadAd(adBannerId);
	}
	
	public void reset() {
		bannerState = AdHandler.BannerStates.NOT_SET;
		loading=false;
	}

	public void resume(){}

	public void pause(){}

	/** Fades the shown banner out. */
	public void hide(){}
}
