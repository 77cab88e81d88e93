package de.belladex.hasi;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.math.Rectangle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Runs one of several tasks, chosen by the kind:
 * - {@link #ANDROID_AD_BANNER}: creates the banner view of an {@link AndroidAdBanner}
 * - {@link #ANDROID_AD_INTERSTITIAL}: loads an interstitial of an {@link AndroidAdInterstitial}
 * - {@link #CHECK_SCORES_ONLINE_POSITION}: reads the online position answer for a {@link ScreenCheckScoresAbstract}
 * - {@link #CHECK_SCORES_SUBMIT_ANSWER}: handles the submit answer for a {@link ScreenCheckScoresAbstract}
 * - {@link #CHECK_SCORES_PLAYER_NAME}: applies the entered player name for a {@link ScreenCheckScoresAbstract}
 * - {@link #INIT_MOBILE_ADS}: initializes the mobile ads of an {@link AndroidAdHandler}
 * - {@link #ANDROID_NATIVETEXTVIEW_SETTEXT}: sets the text of an {@link AndroidNativeTextView}
 * - {@link #ANDROID_NATIVETEXTVIEW_SETBOUNDS}: sets the bounds of an {@link AndroidNativeTextView}
 */
public final class MultiActionRunnable implements Runnable {
    /**
     * Create the banner view.
     */
    static final int ANDROID_AD_BANNER = 0x00;
    /**
     * Load an interstitial.
     */
    static final int ANDROID_AD_INTERSTITIAL = 0x01;
    /**
     * Read the online position.
     */
    static final int CHECK_SCORES_ONLINE_POSITION = 0x02;
    /**
     * Handle the submit answer.
     */
    static final int CHECK_SCORES_SUBMIT_ANSWER = 0x03;
    /**
     * Apply the entered player name.
     */
    static final int CHECK_SCORES_PLAYER_NAME = 0x04;
    /**
     * Initialize the mobile ads.
     */
    static final int INIT_MOBILE_ADS = 0x05;
    /**
     * Set the text of the native text view.
     */
    static final int ANDROID_NATIVETEXTVIEW_SETTEXT = 0x06;
    /**
     * Set the bounds of the native text view; also used for every other kind.
     */
    static final int ANDROID_NATIVETEXTVIEW_SETBOUNDS = 0x07;
    /**
     * The kind of operation.
     */
    public final int kind;
    /**
     * The target object
     */
    public final Object target;
    /**
     * The argument of the operation
     */
    public final Object arg;

    /**
     * The default constructor.
     *
     * @param kind The constant operation
     * @param target The target object
     * @param arg The argument of the operation
     */
    public MultiActionRunnable(
            final int kind,
            final Object target,
            final Object arg) {
        // Nothing is checked here. run casts target and arg to the types the kind needs, so a
        // wrong pairing only fails, with a ClassCastException, when run is called.
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        final Activity act;
        final Rectangle nBounds;
        final AdSize size;
        switch (this.kind) {
        // Needs an AndroidAdBanner as target and the ad unit id String as arg.
        case ANDROID_AD_BANNER:
            final AndroidAdBanner holder = (AndroidAdBanner) this.target;
            nBounds = holder.bounds;
            // The ad size is derived from the width of the holder's bounds only.
            size = holder.createAdSize(nBounds.width);
            act = holder.activity;
            holder.adView = new AdView(act);

            holder.adView.setAdUnitId((String) this.arg);
            holder.adView.setAdSize(size);
            // The view is added to the layout hidden; nothing in this case makes it visible.
            holder.adView.setVisibility(View.GONE);
            holder.adView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            holder.adView.setAdListener(holder.listener);

            final RelativeLayout.LayoutParams params;

            // In landscape the banner keeps the size of the bounds, cut to whole pixels (320.7 x
            // 50.4 becomes 320 x 50), on the right edge. Otherwise it spans the full width and
            // takes the height it needs.
            if (SingletonAbstract.isLandscape) {
                params = new RelativeLayout.LayoutParams(
                        (int) nBounds.width,
                        (int) nBounds.height);

                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
            }

            // Every orientation docks the banner to the bottom of the parent.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            holder.layout.addView(holder.adView, params);
            // Posted only after the view is in the layout, so the BannerRunnable finds
            // holder.adView already attached.
            act.runOnUiThread(new BannerRunnable(holder, 5));
            break;

            case ANDROID_AD_INTERSTITIAL:
                final AndroidAdInterstitial holderAdInt = (AndroidAdInterstitial) this.target;
                final AdRequest request = new AdRequest.Builder().build();
                final AndroidAdInterstitialLoadCallback loadCallback = new AndroidAdInterstitialLoadCallback(holderAdInt);
                // The result of the load reaches the holder through the
                // AndroidAdInterstitialLoadCallback, not through this call.
                InterstitialAd.load(holderAdInt.activity, (String) this.arg, request, loadCallback);
            break;

            case CHECK_SCORES_PLAYER_NAME:
                final ScreenCheckScoresAbstract check = (ScreenCheckScoresAbstract) this.target;

                // Skipped when the screen has already moved on to another scene. The player name
                // then stays unchanged.
                if (check.sceneType != ScreenAbstract.SceneType.SCENE_CHECKSCORES) { return; }
                // The cleaned name is stored and shown even when it is then rejected below.
                PrefsAbstract.playerName = LocalHighscores.cleanName((String) this.arg);
                check.refreshName();

                // the name is only taken when cleaning did not change it
                if (PrefsAbstract.playerName.equals((String) this.arg)
                        && ScreenCheckScoresAbstract.isNameValid(check, PrefsAbstract.playerName)) {
                    // A localPosition of -1 leads to showResult; any other value rebuilds the
                    // score text.
                    if (ScreenCheckScoresAbstract.localPosition != -1) {
                        check.buildScoreTextGravity();
                    } else {
                        check.showResult();
                    }
                } else {
                    ScreenCheckScoresAbstract.showError(check, "noname");
                }
                break;

            case CHECK_SCORES_SUBMIT_ANSWER:
                final ScreenCheckScoresAbstract checkr = (ScreenCheckScoresAbstract) this.target;

                // A null answer shows the error with an empty key.
                if (this.arg == null) {
                    ScreenCheckScoresAbstract.showError(checkr, "");
                } else if (((String) this.arg).equals("ok")) {
                    // Set before sendRequest(true) so that the request sees the score as sent.
                    ScreenCheckScoresAbstract.scoreSent = true;
                    checkr.sendRequest(true);
                } else {
                    ScreenCheckScoresAbstract.showError(checkr, (String) this.arg);
                }
                break;

            case CHECK_SCORES_ONLINE_POSITION:
                final ScreenCheckScoresAbstract checks = (ScreenCheckScoresAbstract) this.target;
                // The answer is "position#total" with an optional second pair. "3#120" sets only
                // the main pair; "3#120#1#40" also sets the alt pair.
                if (this.arg == null) {
                    ScreenCheckScoresAbstract.showError(checks, "");
                } else {

                    // split the string
                    final String[] parts = ((String) this.arg).split("#");

                    // A part that is not a number or is missing throws. The catch shows the error,
                    // and the break skips showResult and the status change.
                    try {
                        checks.onlinePosition = Integer.parseInt(parts[0]);
                        checks.onlineTotal = Integer.parseInt(parts[1]);

                        if (parts.length > 2) {
                            checks.onlinePositionAlt = Integer.parseInt(parts[2]);
                            checks.onlineTotalAlt = Integer.parseInt(parts[3]);
                        }

                        checks.requestStatus = ScreenCheckScoresAbstract.RequestStatus.GOT_ONLINEPOSITION;
                    } catch (Exception e) {
                        ScreenCheckScoresAbstract.showError(checks, "");
                        break;
                    }
                    checks.showResult();
                }
                break;

            case INIT_MOBILE_ADS:
                final AndroidAdHandler holderHnd = (AndroidAdHandler) this.target;

                // The configuration is set before initialize is called.
                MobileAds.setRequestConfiguration((RequestConfiguration) this.arg);

                final AdInitListener lst = new AdInitListener(holderHnd);

                MobileAds.initialize(holderHnd.activity, lst);
            break;

            case ANDROID_NATIVETEXTVIEW_SETTEXT:
                final AndroidNativeTextView holderNtv = (AndroidNativeTextView) this.target;
                final String setText = (String) this.arg;
                final int version = Build.VERSION.SDK_INT;
                // the text is converted before it is set from API 24 on
                if (version >= Build.VERSION_CODES.N) {
                    holderNtv.textView.setText(android.text.Html.fromHtml(setText, android.text.Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holderNtv.textView.setText(setText);
                }

                // ScrollView.stopNestedScroll exists only from API 21 (LOLLIPOP) on. It halts a
                // running fling before the jump to the top.
                if (version >= Build.VERSION_CODES.LOLLIPOP) {
                    holderNtv.scrollView.stopNestedScroll();
                }

                holderNtv.scrollView.scrollTo(0, 0); // show the start of the new text
            break;

            case ANDROID_NATIVETEXTVIEW_SETBOUNDS:
            // Any unknown kind also ends here. It then needs an AndroidNativeTextView target and a
            // Rectangle arg.
            default:
                final AndroidNativeTextView holderTxt = (AndroidNativeTextView) this.target;
                // Half the border width, rounded: a borderWidth of 5 gives 3, so a bounds width of
                // 400 becomes 397.
                final int offset = Math.round(SingletonAbstract.borderWidth / 2f);
                final Rectangle bnd = (Rectangle) this.arg;
                final FrameLayout.LayoutParams layparams = new FrameLayout.LayoutParams(
                                Math.round(bnd.width - offset), Math.round(bnd.height));
                layparams.leftMargin = Math.round(bnd.x);
                // the game's y axis points up, the view's down
                layparams.topMargin = Math.round(SingletonAbstract.screenHeight - bnd.y - bnd.height);

                holderTxt.scrollView.setLayoutParams(layparams);
                break;
        }
    }

}
