/*
 * Android banner that does every view change on the UI thread by posting runnables through
 * runOnUiThread, while its AdMob listener writes the shared loading flag and banner state when a
 * load ends. AdBanner.load calls loadAd here with the unit id; reset, resume, pause, hide and
 * destroy each post a BannerRunnable with their own action code.
 */
package de.belladex.hasi;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

class AndroidAdBanner extends AdBanner{
	public final Activity activity;
	public final AdListener listener;
	public final RelativeLayout layout;
	public AdView adView;
	
	public AndroidAdBanner(Activity activity, RelativeLayout layout){
        this.layout=layout;
		this.activity=activity;
		// Both outcomes clear loading, so AdBanner.load can start a new request after success or
		// failure.
		listener = new AdListener() {
			@Override
			public void onAdLoaded() {
				loading=false;
				bannerState = AdHandler.BannerStates.LOADED;
			}
			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				final String message = loadAdError.getMessage();
				Gdx.app.error(":::::",":::BannerAdFailedToLoad: "+message);
				loading=false;
				bannerState = AdHandler.BannerStates.LOADING_ERROR;
			}
		};
	}
	
	@Override
	public final void loadAd(String id) {
		activity.runOnUiThread(new MultiActionRunnable(MultiActionRunnable.ANDROID_AD_BANNER,this,id));
	}
	
	@Override
	public final void reset(){
		// super.reset runs at once on the calling thread, so the flag and state are cleared before
		// the posted view task runs.
		super.reset();
		activity.runOnUiThread(new BannerRunnable(this,1));
	}

	@Override
	public void resume() {
		activity.runOnUiThread(new BannerRunnable(this,2));
	}

	@Override
	public void pause() {
		activity.runOnUiThread(new BannerRunnable(this,3));
	}

	/**
	 * The dp width is layoutWidth, or the screen width when layoutWidth is 0 or less, divided by
	 * density: 1080 px at density 2.75 gives 392 dp. Inline banners use bounds.width when
	 * layoutWidth is exactly 0 and take their height limit from bounds.height.
	 */
	public final AdSize createAdSize(float layoutWidth) {
		final Display display = activity.getWindowManager().getDefaultDisplay();
		final DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics( outMetrics);
		
		float widthPixels = layoutWidth>0 ? layoutWidth:outMetrics.widthPixels;
		float density = outMetrics.density;
		int adWidth = (int) (widthPixels / density);
		// Get adaptive ad size and return for setting on the ad view.
		if(SingletonAbstract.useInlineBanner)
			return AdSize.getInlineAdaptiveBannerAdSize(layoutWidth==0 ? (int) (bounds.width/density) : adWidth, (int) (bounds.height/density));
		else
			return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(activity,adWidth);
	}
	
	@Override
	public void hide() {
		activity.runOnUiThread(new BannerRunnable(this,6));
	}

	public final void destroy() {
		activity.runOnUiThread(new BannerRunnable(this,4));
	}
}
