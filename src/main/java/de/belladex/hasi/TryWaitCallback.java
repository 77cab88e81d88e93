package de.belladex.hasi;

import android.app.Activity;

import com.google.android.ump.UserMessagingPlatform;

/**
 * Two runs:
 * - the countdown of <class>{@link ScreenStylesAbstract}</class>.tryGame: run once per second, it
 *   shows the wait text with the seconds left;
 * - the privacy options of <class>{@link AndroidAdHandler}</class>.showUMP, run on the UI thread:
 *   shows the form, whose dismissal goes to a ConsentFormDismissListener.
 */
public final class TryWaitCallback implements Runnable {
    public final ScreenStylesAbstract screen;
    public final MessageGroup messageGroup;
    public final String waitText;
    public int runs;

    public final AndroidUMP ump;
    public final Activity activity;
    public final AndroidAdHandler handler;
    public final int kind;

    public TryWaitCallback(ScreenStylesAbstract screen, MessageGroup messageGroup, String waitText) {
        this.screen = screen;
        this.messageGroup = messageGroup;
        this.waitText = waitText;
        this.ump = null;
        this.activity = null;
        this.handler = null;
        this.kind = 0;
    }

    public TryWaitCallback(AndroidUMP ump, Activity activity, AndroidAdHandler handler, int kind) {
        this.screen = null;
        this.messageGroup = null;
        this.waitText = null;
        this.ump = ump;
        this.activity = activity;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (ump != null) {
            UserMessagingPlatform.showPrivacyOptionsForm(activity, new ConsentFormDismissListener(ump, handler, kind));
        } else {
            // 5, 4, 3, 2, 1 with the default tryRepeatCount of 5.
            messageGroup.setText(waitText + " " + (screen.tryRepeatCount - runs++));
        }
    }
}
