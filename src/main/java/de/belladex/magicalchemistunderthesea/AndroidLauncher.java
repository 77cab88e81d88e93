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
 * The Android start: the game view and the banner share one RelativeLayout.
 */
public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		RelativeLayout layout = new RelativeLayout(this);
		View gameView = initializeForView(new MagicAlchemistUnderTheSea(new AndroidAdHandler(this, layout), new AndroidNativeTextView(this)), config);
		layout.addView(gameView);
		setContentView(layout);
	}
}
