/*
 * Android side of the ad facade: the constructor builds the consent helper, banner and
 * interstitial, and initialize sets up consent before it starts the Mobile Ads SDK on a new
 * thread. canShowAds reads the IAB TCF strings kept under the IABTCF_ keys in the default shared
 * preferences to decide whether Google ads may be shown. Sharing opens chooser intents; a shared
 * image is first written to app storage and exposed through a FileProvider.
 */
package de.belladex.hasi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.ump.ConsentInformation;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AndroidAdHandler extends AdHandler<AndroidAdBanner,AndroidAdInterstitial,AndroidUMP>{

	public final Activity activity;
	public static final int defaultFlag = 0;

	@Override
	public final void initialize(){
		// ump.init runs first on the calling thread; the SDK start then runs on its own thread, so
		// this call does not wait for it.
		ump.init(activity);
		RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
		new Thread(new MultiActionRunnable(MultiActionRunnable.INIT_MOBILE_ADS,this,requestConfiguration)).start();
	}

	@Override
	public boolean canShowAds() {
		ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus =
				ump.consentInformation.getPrivacyOptionsRequirementStatus();
		// When no privacy options are required, ads are allowed without reading any TCF string.
		if(privacyOptionsRequirementStatus==ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED)
			return true;

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
		// Any key that is missing reads as an empty string.
		String purposeConsent = preferences.getString("IABTCF_PurposeConsents", "");
		String vendorConsent = preferences.getString("IABTCF_VendorConsents", "");
		String vendorLI = preferences.getString("IABTCF_VendorLegitimateInterests", "");
		String purposeLI = preferences.getString("IABTCF_PurposeLegitimateInterests", "");

		final int googleId = 755;
		// Vendor consent and vendor legitimate interest are read separately because the later
		// purposes may be met through either one.
		boolean hasGoogleVendorConsent = AdUMP.hasConsent(googleId, vendorConsent);
		boolean hasGoogleVendorLI = AdUMP.hasConsent(googleId, vendorLI);

		// check google access for purpose 1 together with the google vendor consent
		List<Integer> googlePurposeIds = new ArrayList<>();
		googlePurposeIds.add(1);
		boolean googleAccess = true;
		Iterator<Integer> iterator = googlePurposeIds.iterator();
		// Stops at the first purpose without consent; with only purpose 1 in the list,
		// googleAccess equals hasConsent for purpose 1.
		while (iterator.hasNext()&&googleAccess){
			int indis = iterator.next();
			if (!AdUMP.hasConsent(indis, purposeConsent))
				googleAccess = false;
		}

		// Without purpose 1 consent or Google vendor consent the result is false, whatever the
		// other purposes hold.
		if (googleAccess && hasGoogleVendorConsent) {
			// each of these purposes needs legitimate interest or consent, together with the matching google vendor entry
			List<Integer> googlePurposeIdsLegitimate = new ArrayList<>();
			googlePurposeIdsLegitimate.add(2);
			googlePurposeIdsLegitimate.add(7);
			googlePurposeIdsLegitimate.add(9);
			googlePurposeIdsLegitimate.add(10);
			boolean isGranted = true;
			Iterator<Integer> iteratorLeg = googlePurposeIdsLegitimate.iterator();
			while (iteratorLeg.hasNext()&& isGranted) {
				int indis = iteratorLeg.next();
				// && binds tighter than ||, so each purpose passes with purpose LI plus vendor LI,
				// or with purpose consent plus vendor consent. Example: purpose 7 with LI set but
				// vendor LI false and no purpose consent fails, and the loop ends returning false.
				isGranted = AdUMP.hasConsent(indis, purposeLI) && hasGoogleVendorLI
						|| AdUMP.hasConsent(indis, purposeConsent) && hasGoogleVendorConsent;
			}
			return isGranted;
		}else
			return false;
	}

	@Override
	public void getReview() {
		activity.runOnUiThread(new MiscTaskRunnable(activity, MiscTaskRunnable.REQUEST_REVIEW));
	}

	@Override
	public void shareApp(String url) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        sendIntent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(sendIntent, "Share");
        activity.startActivity(shareIntent);
	}

	@Override
	public void shareImage(String text, boolean keepAlpha) {
		// Each share overwrites screenshots/screenshot.png in the app's files directory; the
		// FileProvider authority must be the package name plus .fileprovider and must cover this
		// path.
		File downloadDirectory = new File(activity.getFilesDir(), "screenshots");
		File outputFile = new File(downloadDirectory, "screenshot.png");
		ScreenShotFactory.getScreenShot(Gdx.files.getFileHandle(outputFile.getAbsolutePath(), Files.FileType.Absolute), keepAlpha);

		Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName()+".fileprovider", outputFile);
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.setType("image/png");
		shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
		// Lets the receiving app read the content URI without a storage permission.
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		shareIntent.putExtra(Intent.EXTRA_TEXT, text);
		Intent chooser = Intent.createChooser(shareIntent, "Share");
		activity.startActivity(chooser);
	}

	@Override
	public void showUMP() {
		// Does nothing when consent information is null; otherwise the status is set back to
		// NOTSET on the calling thread before the consent task is posted to the UI thread.
		if(this.ump.consentInformation!=null){
			this.ump.umpStatus = UMPStatus.NOTSET;
			activity.runOnUiThread(new TryWaitCallback(this.ump,activity,this,1));
		}
	}

	@SuppressLint("SourceLockedOrientationActivity")
	@Override
	public void setToPortrait() {
		// With lockPortrait set, sensor portrait allows either upright orientation; otherwise the
		// system picks the orientation.
		activity.setRequestedOrientation(PrefsAbstract.lockPortrait ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}

	@Override
	public void showATT() {

	}

	@Override
	public boolean isConsentQueried(){
		return ump.isConsentQueried(activity);
	}

	/**
	 * The banner and interstitial get the same activity; initialize is not run here and is reached
	 * through init.
	 */
	public AndroidAdHandler(Activity activity, RelativeLayout layout){
		this.activity=activity;
		this.ump = new AndroidUMP(activity);
		this.banner=new AndroidAdBanner(activity,layout);
		this.interstitial=new AndroidAdInterstitial(activity);
	}
}
