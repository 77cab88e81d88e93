package de.belladex.hasi;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the text view of an {@link AndroidNativeTextView} when its fade-out ends.
 */
class AndroidNativeTextViewFadeListener implements Animation.AnimationListener {
	public final AndroidNativeTextView ntv;

	public AndroidNativeTextViewFadeListener(AndroidNativeTextView ntv) {
		this.ntv = ntv;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ntv.scrollView.setVisibility(View.GONE);
	}
}
