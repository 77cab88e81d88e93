/*
 * Starts the game on Android and puts its view into the same RelativeLayout that the
 * AndroidAdHandler receives. The activity's pause, resume and destroy events are passed on to that
 * handler.
 */
package de.belladex.magicalchemistunderthesea;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import de.belladex.hasi.AndroidAdHandler;
import de.belladex.hasi.AndroidNativeTextView;
import de.belladex.magicalchemist.MagicAlchemistUnderTheSea;

/**
 * The Android start: the game view and the banner share one RelativeLayout. The banner pauses,
 * resumes and is destroyed with the activity.
 */
public class AndroidLauncher extends AndroidApplication {
	public AndroidAdHandler adHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		RelativeLayout layout = new RelativeLayout(this);
		// The handler is built before the game view because the game takes it, with the text view,
		// in its constructor.
		adHandler = new AndroidAdHandler(this, layout);
		View gameView = initializeForView(new MagicAlchemistUnderTheSea(adHandler, new AndroidNativeTextView(this)), config);
		layout.addView(gameView);
		setContentView(layout);
	}

	@Override
	protected void onPause() {
		// The handler pauses before the activity does, and resumes only after super.onResume has
		// run.
		adHandler.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adHandler.resume();
	}

	@Override
	protected void onDestroy() {
		// The handler is destroyed before the activity's own teardown.
		adHandler.destroy();
		super.onDestroy();
	}
}
