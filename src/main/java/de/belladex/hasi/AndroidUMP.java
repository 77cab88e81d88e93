package de.belladex.hasi;

import android.app.Activity;

import androidx.preference.PreferenceManager;

import com.badlogic.gdx.Gdx;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Asks Google's consent platform for the consent of the user and keeps the outcome.
 */
public class AndroidUMP extends AdUMP {

	public ConsentInformation consentInformation;
	public final AtomicBoolean consentInfoUpdated = new AtomicBoolean(false);
	public AdHandler.UMPStatus umpStatus = AdHandler.UMPStatus.NOTSET;

	public AndroidUMP(Activity activity) {
		consentInformation = UserMessagingPlatform.getConsentInformation(activity);
	}

	/**
	 * Requests the consent information; on success the consent form is shown when it is required.
	 * The handler is the game's, so the game's singleton must exist.
	 */
	public void init(Activity activity) {
		final AndroidAdHandler handler = (AndroidAdHandler) ((GameAbstract) Gdx.app.getApplicationListener()).getSingleton().getAdHandler();
		consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
				new ConsentShowListener(this, activity, handler), new ConsentFieldListener(this));
	}

	/**
	 * True when this run's consent update and form have finished, or when an earlier run stored a
	 * TCF consent string.
	 */
	public boolean isConsentQueried(Activity activity) {
		return consentInfoUpdated.get() && umpStatus != AdHandler.UMPStatus.NOTSET
				|| PreferenceManager.getDefaultSharedPreferences(activity).contains("IABTCF_TCString");
	}

	/**
	 * Called when a consent form is dismissed. When ads may be shown now, the first interstitial is
	 * loaded (the ads themselves were initialized by the handler already).
	 */
	public void handleConsentResult(AndroidAdHandler handler, FormError formError) {
		umpStatus = formError == null ? AdHandler.UMPStatus.GREAT : AdHandler.UMPStatus.ERROR;
		if (handler.canShowAds())
			Gdx.app.postRunnable(new AdInitListener(handler));
	}
}
