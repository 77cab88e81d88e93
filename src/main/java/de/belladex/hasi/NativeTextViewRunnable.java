package de.belladex.hasi;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Runs the UI tasks of an {@link AndroidNativeTextView}.
 */
public final class NativeTextViewRunnable implements Runnable {
    /** Fade the view out */
    public static final int FADE_OUT = 0x00;
    /** Create the text and scroll views */
    public static final int CREATE = 0x01;
    /** Show the view */
    public static final int SHOW = 0x02;
    /** Hide it again; also used for every other kind */
    public static final int HIDE = 0x03;
    /**
     * The reference
     */
    public final AndroidNativeTextView ntv;
    /**
     * The kind of run.
     */
    public final int kind;

    /**
     * The default constructor.
     *
     * @param ntv The text view
     * @param kind The kind of run
     */
    public NativeTextViewRunnable(
            final AndroidNativeTextView ntv,
            final int kind) {
        // CREATE must run before every other kind, because each of the others uses scrollView.
        this.kind = kind;
        this.ntv = ntv;
    }

    @Override
    public final void run() {
        final Activity activity;
        final Animation animation;
        switch (this.kind) {

        case FADE_OUT:
            // Clearing first stops an earlier animation from running on top of the new fade.
            this.ntv.scrollView.clearAnimation();
            // Fades from fully visible to fully transparent in 100 ms.
            // AndroidNativeTextViewFadeListener receives the end of the animation.
            animation = new AlphaAnimation(1.0f, 0.0f);

            animation.setDuration(100);
            animation.setAnimationListener(new AndroidNativeTextViewFadeListener(this.ntv));

            this.ntv.scrollView.startAnimation(animation);
        break;

        case CREATE:
            activity = this.ntv.activity;

            // construct the textdisplay
            this.ntv.textView = new TextView(activity);
            this.ntv.textView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            this.ntv.textView.setGravity(Gravity.CENTER_HORIZONTAL);

            this.ntv.textView.setTextColor(0xFFFFFFFF);

            // Called after textView exists and before the colour choice below.
            this.ntv.resetFontsize();

            // Mindsensus uses black text
            if(SingletonAbstract.gameVersion == SingletonAbstract.GameVersions.MINDSENSUS) {
                // Overrides the white set above for this game version only.
                this.ntv.textView.setTextColor(0xFF000000);
            }
            // To help:
            // Black: 0xFF000000
            // White: 0xFFFFFFFF

            // Now create the scrollview for scrolling the text.
            this.ntv.scrollView = new ScrollView(activity);
            this.ntv.scrollView.setBackgroundColor(Color.TRANSPARENT);
            this.ntv.scrollView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // The text view goes inside the scroll view so that long text can scroll.
            this.ntv.scrollView.addView(this.ntv.textView);

            // Created hidden; only SHOW makes it visible.
            this.ntv.scrollView.setVisibility(View.GONE);
            this.ntv.scrollView.setScrollbarFadingEnabled(true);
            this.ntv.scrollView.setHorizontalScrollBarEnabled(false);

            // Added over the window's existing content, in full width.
            activity.getWindow().addContentView(this.ntv.scrollView,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

        break;

        case SHOW:
            this.ntv.scrollView.setVisibility(View.VISIBLE);
            break;

        case HIDE:
        default:
            // Any unknown kind also hides the view.
            this.ntv.scrollView.setVisibility(View.GONE);
            break;
        }
    }
}
