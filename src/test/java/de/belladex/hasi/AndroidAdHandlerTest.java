/*
 * Runs AndroidAdHandler and AndroidNativeTextView in a Robolectric activity, much as
 * AndroidLauncher sets them up. wire builds the activity, its layout, the handler and the text
 * view; start then hands them to a headless GameHarness and waits for the menu. Each test then
 * taps through screens or calls the handler directly. It checks the started intents, the banner's
 * AdView and the static AdInterstitial and AdBanner states. Static fields such as
 * AdInterstitial.state, ScreenInterstitial.gamesFinished and PrefsAbstract.lockPortrait are set by
 * the tests themselves and carry over within the JVM.
 */
package de.belladex.hasi;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import de.belladex.GameHarness;
import de.belladex.hasi.AdHandler.InterstitialStates;
import de.belladex.hasi.ScreenAbstract.SceneType;
import de.belladex.magicalchemist.Prefs;
import de.belladex.magicalchemist.ScreenGameBase;
import de.belladex.magicalchemist.ScreenMenu;
import de.belladex.magicalchemist.Singleton;

/**
 * The ad handler as AndroidLauncher wires it: AndroidApplication needs a device GL surface, so a plain
 * activity holds the launcher's RelativeLayout and the game runs headless on the test (UI) thread.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidAdHandlerTest {
    Activity activity;
    RelativeLayout layout;
    AndroidAdHandler ads;
    AndroidNativeTextView text;
    /**
     * h is set only by start; canShowAdsReadsTheTcfStrings calls wire alone and leaves it null.
     */
    GameHarness h;

    /**
     * Builds only the Android side, with no game, which is all that canShowAdsReadsTheTcfStrings
     * needs; the layout is the activity's content view, as in AndroidLauncher.
     */
    void wire() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new RelativeLayout(activity);
        activity.setContentView(layout);
        ads = new AndroidAdHandler(activity, layout);
        text = new AndroidNativeTextView(activity);
    }

    void start() {
        wire();
        h = new GameHarness(ads, text);
        // Hints are marked shown only after GameHarness has created the game, so that getInstance
        // reaches the new singleton rather than a leftover one.
        for (Prefs.HintsEntries e : Prefs.HintsEntries.values()) Singleton.getInstance().getPrefs().hintsShown.put(e, true);
        // untilScene fails after 600 frames unless the menu is current and no transition is
        // running.
        h.untilScene(SceneType.SCENE_MENU);
    }

    /** On a device the game thread is not the UI thread: what it posts waits for the UI looper. */
    static void onGameThread(Runnable r) throws InterruptedException {
        // Running r on a second thread and joining it means anything r posts to the main looper is
        // still waiting when join returns. interstitialStates relies on this: the state reads
        // LOADING after the join and LOADED only after the looper idles.
        Thread t = new Thread(r);
        t.start();
        t.join();
    }

    ExtendedButton button(String name) {
        // For names beginning with "button_", the asset region of that name is passed as well.
        // Other names, such as the localized credits labels, are passed with a null region.
        return EngineTestBase.find(h.game.screen.stage.getRoot(), name, name.startsWith("button_") ? h.game.getSingleton().getAssets().getRegion(name) : null);
    }

    @Test
    public void sharesScreenshotAndAppAndAsksForReview() {
        start();
        h.tap(ScreenMenu.creditsButton).untilScene(SceneType.SCENE_CREDITS);
        h.tap(button(h.game.getSingleton().getLocalString("credits_share_app")));
        // The started activity wraps the send intent in EXTRA_INTENT, and that send intent carries
        // the localized share text.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(h.game.getSingleton().getLocalString("share_app_text"), send.getStringExtra(Intent.EXTRA_TEXT));
        // Reading the counter before the tap shows that the review button launches exactly one
        // review flow.
        int launched = ReviewManagerFactory.launched;
        h.tap(button(h.game.getSingleton().getLocalString("credits_review")));
        assertEquals(launched + 1, ReviewManagerFactory.launched);

        h.tap(button("button_home")).untilScene(SceneType.SCENE_MENU);
        // The 20 frames let the new game screen settle; gameOver is then called directly instead
        // of playing a game through.
        h.tap(((ScreenMenu) h.game.screen).newGameButton).untilScene(SceneType.SCENE_GAME).step(20);
        ((ScreenGameBase) h.game.screen).gameOver();
        // At 0.05 s per frame, the 25 frames give the share 1.25 s of game time to take the
        // screenshot and start the chooser.
        h.untilScene(SceneType.SCENE_CHECKSCORES).tap(button("button_share")).step(25);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertEquals(Uri.parse("content://de.belladex.magicalchemistunderthesea.fileprovider/screenshots/screenshot.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Read permission on the content URI is granted with the intent, and the PNG itself must
        // already be written under the activity's files directory.
        assertNotEquals(0, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertTrue(new File(activity.getFilesDir(), "screenshots/screenshot.png").length() > 0);
        // The screen stays paused while sharing; another 25 frames of game time unpause it.
        assertTrue(h.game.screen.paused);
        h.step(25);
        assertFalse(h.game.screen.paused);
    }

    @Test
    public void consentBannerAndInterstitialFromTheStart() {
        start();
        // Once the menu is up, consent has been queried and an interstitial is loaded. The
        // banner's AdView sits in the launcher layout, visible and loaded, and is aligned to the
        // bottom.
        assertTrue(ads.isConsentQueried());
        assertEquals(InterstitialStates.LOADED, AdInterstitial.state);
        AdView view = ((AndroidAdBanner) ads.banner).adView;
        assertSame(layout, view.getParent());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(AdHandler.BannerStates.LOADED, AdBanner.bannerState);
        assertEquals("ADMOB_BANNER_ID_UNDERTHESEA", view.adUnitId);
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        h.tap(ScreenMenu.creditsButton).untilScene(SceneType.SCENE_CREDITS);
        // Idling the main looper for 600 ms lets the posted hide reach the view, so the credits
        // screen shows no banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, view.getVisibility());
        h.tap(button("button_home")).untilScene(SceneType.SCENE_MENU);
        // The view is fetched again after returning to the menu, because the banner's adView field
        // is read afresh instead of reusing the earlier reference.
        view = ((AndroidAdBanner) ads.banner).adView;
        assertEquals(View.VISIBLE, view.getVisibility());
        // pause and resume reach the AdView, just as AndroidLauncher's onPause and onResume call
        // them.
        ads.pause();
        assertTrue(view.paused);
        ads.resume();
        assertFalse(view.paused);

        // gamesFinished is set one short of GAMES_PER_AD, so this route goes through the
        // interstitial scene before reaching the menu.
        ScreenInterstitial.gamesFinished = ScreenInterstitial.GAMES_PER_AD - 1;
        h.game.showNewScreenWithTransition(ScreenInterstitial.route(h.game.getSingleton(), SceneType.SCENE_MENU));
        h.untilScene(SceneType.SCENE_INTERSTITIAL);
        assertEquals(InterstitialStates.HASBEENSHOWN, AdInterstitial.state);
        // The shown ad plays at the game's volume.
        assertEquals(h.game.getSingleton().getVolume(), MobileAds.appVolume, 0f);
        h.untilScene(SceneType.SCENE_MENU).step(2);

        view = ((AndroidAdBanner) ads.banner).adView;
        // destroy, as called from onDestroy, destroys the view and removes it from the layout.
        ads.destroy();
        assertTrue(view.destroyed);
        assertNull(view.getParent());

        // showUMP turns an ERROR status into GREAT.
        ads.ump.umpStatus = AdHandler.UMPStatus.ERROR;
        ads.showUMP();
        assertEquals(AdHandler.UMPStatus.GREAT, ads.ump.umpStatus);
        // setToPortrait follows lockPortrait: sensor portrait when it is set, unspecified when it
        // is not. The test leaves lockPortrait false.
        PrefsAbstract.lockPortrait = true;
        ads.setToPortrait();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        PrefsAbstract.lockPortrait = false;
        ads.setToPortrait();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }

    @Test
    public void interstitialStates() throws Exception {
        start();
        AndroidAdInterstitial interstitial = (AndroidAdInterstitial) ads.interstitial;
        // With no ad held and the state HASBEENSHOWN, LOAD_SHOW starts a load rather than a show.
        interstitial.ad = null;
        AdInterstitial.state = InterstitialStates.HASBEENSHOWN;
        onGameThread(new InterstitialRunnable(interstitial, InterstitialRunnable.LOAD_SHOW));
        assertEquals(InterstitialStates.LOADING, AdInterstitial.state);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InterstitialStates.LOADED, AdInterstitial.state);

        // a real ad reports its impression and dismissal later than show
        InterstitialAd ad = mock(InterstitialAd.class);
        // With an ad held, LOAD_SHOW shows it right away, run here on the test thread. The state
        // turns ISHOWING only when the impression callback fires. Dismissal sets HASBEENSHOWN and
        // drops the ad.
        interstitial.ad = ad;
        new InterstitialRunnable(interstitial, InterstitialRunnable.LOAD_SHOW).run();
        ArgumentCaptor<FullScreenContentCallback> callback = ArgumentCaptor.forClass(FullScreenContentCallback.class);
        verify(ad).setFullScreenContentCallback(callback.capture());
        verify(ad).show(activity);
        callback.getValue().onAdImpression();
        assertEquals(InterstitialStates.ISHOWING, AdInterstitial.state);
        callback.getValue().onAdDismissedFullScreenContent();
        assertEquals(InterstitialStates.HASBEENSHOWN, AdInterstitial.state);
        assertNull(interstitial.ad);

        // After a fresh load, a failing show sets FORCENEXTSCREEN and drops the ad. The finally
        // block clears showError so that later shows succeed.
        interstitial.load();
        InterstitialAd.showError = new AdError("no fill");
        try {
            interstitial.show();
        } finally {
            InterstitialAd.showError = null;
        }
        assertEquals(InterstitialStates.FORCENEXTSCREEN, AdInterstitial.state);
        assertNull(interstitial.ad);
    }

    @Test
    public void canShowAdsReadsTheTcfStrings() {
        // Only wire is needed, because canShowAds reads the activity's default shared preferences.
        wire();
        // While privacy options are not required, canShowAds is true with no TCF strings stored at
        // all.
        assertTrue(ads.canShowAds());
        UserMessagingPlatform.privacyOptionsStatus = PrivacyOptionsRequirementStatus.REQUIRED;
        try {
            // The google string has only its 755th character set to "1"; the string in the fourth
            // case below sets every character except that one.
            String google = "0".repeat(754) + "1";
            // Empty strings give false. Consent to all ten purposes together with that vendor bit
            // gives true. Losing the first purpose, or the vendor bit, gives false.
            assertFalse(tcf("", "", "", ""));
            assertTrue(tcf("1111111111", google, "", ""));
            assertFalse(tcf("0111111111", google, "", ""));
            assertFalse(tcf("1111111111", "1".repeat(754) + "0", "", ""));
            // purposes 2, 7, 9 and 10 each by legitimate interest or by consent
            assertTrue(tcf("1000000000", google, "0100001011", google));
            // Here purposes 7 and 10 come by consent, and 2 and 9 by legitimate interest.
            assertTrue(tcf("1000001001", google, "0100000010", google));
            // Legitimate interests do not count without the vendor's bit in the
            // legitimate-interest vendor string.
            assertFalse(tcf("1000000000", google, "0100001011", ""));
            // Purpose 10 is missing from both strings, so the result is false.
            assertFalse(tcf("1000000000", google, "0100001010", google));
        } finally {
            // The status is restored even when an assertion fails, since it is a static.
            UserMessagingPlatform.privacyOptionsStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }
    }

    boolean tcf(String purposes, String vendors, String purposesLI, String vendorsLI) {
        // commit writes synchronously, so canShowAds reads all four new strings on the very next
        // line.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("IABTCF_PurposeConsents", purposes)
                .putString("IABTCF_VendorConsents", vendors).putString("IABTCF_PurposeLegitimateInterests", purposesLI)
                .putString("IABTCF_VendorLegitimateInterests", vendorsLI).commit();
        return ads.canShowAds();
    }
}
