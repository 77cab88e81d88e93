/*
 * Shares one static interstitial state and turns a load request into a platform load call, passing
 * the interstitial unit id for the current game version and platform.
 */
package de.belladex.hasi;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public abstract class AdInterstitial {
	public static AdHandler.InterstitialStates state;

	public AdInterstitial() {
		state = AdHandler.InterstitialStates.NOT_SET;
	}

	public abstract void loadAd(String id);
		
	public final void load() {
		// Only a load already in flight is skipped; any other state, LOADED included, starts a new
		// load.
		if(state== AdHandler.InterstitialStates.LOADING)return;

		state = AdHandler.InterstitialStates.LOADING;
		String adInterstitialId = null;
		if(SingletonAbstract.gameVersion!=null) {
			if(Gdx.app.getType()== Application.ApplicationType.iOS)
				adInterstitialId = AdHandler.adIds.get(SingletonAbstract.gameVersion).get(AdHandler.AdMode.IOS_INTERSTITIAL);
			else
				adInterstitialId = AdHandler.adIds.get(SingletonAbstract.gameVersion).get(AdHandler.AdMode.INTERSTITIAL);
		}
		loadAd(adInterstitialId);
	}

}
