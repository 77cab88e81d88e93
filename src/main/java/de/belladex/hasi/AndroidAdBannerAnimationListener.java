/*
 * Ends a banner fade: when an animation finishes and the banner is marked not visible, its ad
 * view, if one exists, is set to GONE so it takes no layout space.
 */
package de.belladex.hasi;

import android.view.animation.Animation;

class AndroidAdBannerAnimationListener implements Animation.AnimationListener{

	public AndroidAdBannerAnimationListener(AndroidAdBanner banner){
		this.banner=banner;
	}
	public final AndroidAdBanner banner;
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		if(!banner.visible)
			if(banner.adView!=null)
				banner.adView.setVisibility(android.view.View.GONE);
	}

}
