package de.belladex.hasi;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

/**
 * Shown between games every few games: shows the loaded interstitial and proceeds to nextScene
 * when the ad is over, failed, was never loaded, or after a timeout.
 */
public class ScreenInterstitial extends ScreenAbstract {

    /** Every this many finished games an interstitial is shown. */
    public static final int GAMES_PER_AD = 3;
    public static ScreenAbstract.SceneType nextScene = ScreenAbstract.SceneType.SCENE_MENU;
    public static int gamesFinished;
    public boolean proceeded;

    public ScreenInterstitial(GameAbstract gameAbstract) {
        super(gameAbstract, ScreenAbstract.SceneType.SCENE_INTERSTITIAL);
        final AdHandler handler = singleton.getAdHandler();
        if (AdInterstitial.state == AdHandler.InterstitialStates.LOADED && handler instanceof AndroidAdHandler) {
            ((AndroidAdHandler) handler).activity.runOnUiThread(new InterstitialRunnable((AndroidAdInterstitial) handler.interstitial, InterstitialRunnable.LOAD_SHOW));
        }
        stage.addAction(sequence(delay(10f), run(new MiscTaskRunnable(this, MiscTaskRunnable.INTERSTITIAL_PROCEED))));
    }

    /**
     * Counts a finished game and returns the scene to show instead of next: this screen on every
     * GAMES_PER_AD-th game when ads may be shown and an interstitial is loaded, otherwise next
     * (and a missing interstitial is loaded for a later game).
     */
    public static ScreenAbstract.SceneType route(SingletonAbstract singleton, ScreenAbstract.SceneType next) {
        final AdHandler handler = singleton.getAdHandler();
        if (singleton.getPurchases().isAdfree() || handler.interstitial == null || !handler.canShowAds()) {
            return next;
        }
        gamesFinished++;
        if (AdInterstitial.state != AdHandler.InterstitialStates.LOADED) {
            handler.interstitial.load();
            return next;
        }
        if (gamesFinished % GAMES_PER_AD != 0) {
            return next;
        }
        nextScene = next;
        return ScreenAbstract.SceneType.SCENE_INTERSTITIAL;
    }

    public void proceed() {
        if (proceeded) return;
        proceeded = true;
        game.showNewScreenWithTransition(nextScene);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        final AdHandler.InterstitialStates state = AdInterstitial.state;
        if (state == AdHandler.InterstitialStates.HASBEENSHOWN || state == AdHandler.InterstitialStates.FORCENEXTSCREEN
                || state == AdHandler.InterstitialStates.LOADING_ERROR || state == AdHandler.InterstitialStates.NOT_SET) {
            proceed();
        }
    }
}
