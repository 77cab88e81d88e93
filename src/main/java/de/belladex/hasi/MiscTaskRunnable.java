package de.belladex.hasi;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Runs one of several small tasks, chosen by the kind.
 *
 */
public final class MiscTaskRunnable implements Runnable {
    /** Finish the screen transition of the game */
    public static final int TRANSITION_FINISH = 0x00;
    /** Save a screenshot of the menu and exit the application */
    public static final int SCREENSHOT_EXIT = 0x01;
    /** Request an in-app review */
    public static final int REQUEST_REVIEW = 0x02;
    /** Show the next message of the message box */
    public static final int NEXT_MESSAGE = 0x03;
    /** Clear the actions of a message stage */
    public static final int CLEAR_MESSAGE_STAGE = 0x04;
    /** Clear the code shown by a parental gate */
    public static final int CLEAR_PARENTAL_GATE = 0x05;
    /** Go back from a screen */
    public static final int GO_BACK = 0x06;
    /** Leave the interstitial screen */
    public static final int INTERSTITIAL_PROCEED = 0x07;
    /** Reset the loading progress */
    public static final int LOADING_RESET = 0x08;
    /** Scroll a styles screen to the top; also used for every other kind */
    public static final int SCROLL_TOP = 0x09;
    /**
     * The source to manage.
     */
    public final Object object;
    /**
     * The kind of run.
     */
    public final int kind;

    /**
     * @param object The source to manage
     * @param kind The kind of run
     */
    public MiscTaskRunnable(
            final Object object,
            final int kind) {
        // The kind decides the type of object each case casts to.
        this.kind = kind;
        this.object = object;
    }

    @Override
    public final void run() {
        final GameAbstract game;
        final ScreenAbstract screen;
        switch(this.kind) {
        case TRANSITION_FINISH:
            game = (GameAbstract) this.object;
            // The flag is cleared before the finishing step.
            game.transitionRunning = false;
            screen = game.screen;

            // Without a current screen, the menu is shown without animation.
            if (screen != null) {
                screen.screenTransitionFinish();
            } else {
                game.showScreen(ScreenAbstract.SceneType.SCENE_MENU, false);
            }
            break;

        case SCREENSHOT_EXIT:
            // The file name is "menu_" plus the option language; "de" gives "menu_de". The exit
            // follows the save.
            ScreenShotFactory.saveScreenshotNew("menu_"
                    + ((ScreenLoadingAbstract) this.object).singleton.getCountryManager().getOptionLanguage());
            Gdx.app.exit();
        break;

        case REQUEST_REVIEW:
            final Activity activity = (Activity) this.object;
            final ReviewManager manager = ReviewManagerFactory.create(activity);
            // The flow is only requested here. The result goes to ReviewFlowListener together with
            // the manager and the activity.
            manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(manager, activity));
        break;

        case NEXT_MESSAGE:
            final MessageGroup group = (MessageGroup) this.object;
            group.singleton.getMessageBox().invokeNextMessage(group);
        break;

        case CLEAR_MESSAGE_STAGE:
            ((MessageStageAbstract) this.object).clearActions();
            // busy is static, so it is cleared for every message stage, not only this one.
            MessageStageAbstract.busy = false;
        break;

        case CLEAR_PARENTAL_GATE:
            ((ParentalGate) this.object).updateDisplay("");
        break;

        case GO_BACK:
            ((ScreenAbstract) this.object).goBack();
        break;

        case INTERSTITIAL_PROCEED:
            ((ScreenInterstitial) this.object).proceed();
            break;

        case LOADING_RESET:
            ((ScreenLoadingAbstract) this.object).setProgress(0.0f);
            break;

        case SCROLL_TOP:
        // Any unknown kind also needs a ScreenStylesAbstract and scrolls it to the top.
        default:
            final ScreenStylesAbstract holder = (ScreenStylesAbstract) this.object;
            holder.scrollPane.setScrollY(0.0f);
        break;
        }
    }
}
