package de.belladex.hasi;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.MobileAds;

/**
 *
 * Runnable to handle the showing/loading of the interstitial ads.
 *
 * Use the constants: {@value #SHOW_INTERSTITIAL} or {@link #LOAD_SHOW}
 *
 */
public final class InterstitialRunnable implements Runnable {
    /**
     * Load an ad or show the loaded one
     */
    public static final int LOAD_SHOW = 0x00;

    /**
     * Show the loaded ad
     */
    public static final int SHOW_INTERSTITIAL = 0x01;
    /**
     * The interstitial this Runnable works on
     */
    public final AndroidAdInterstitial holder;
    /**
     * 0 - load or show; any other - show only
     */
    public final int kind;

    /**
     * @param holder The interstitial
     * @param kind The kind of run
     */
    public InterstitialRunnable (
            final AndroidAdInterstitial holder,
            final int kind
            ) {
        // 0 (LOAD_SHOW) loads or shows; any other value only shows.
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        final boolean needNew;
        switch(this.kind) {

        case LOAD_SHOW:

            // A null ad means none is loaded yet, so a new one is needed.
            switch(this.holder.ad == null ? 1 : 0) { // Check for ad not being loaded
            case 1:
                needNew = true;
                break;

            case 0:
            default:
                needNew = false;
                break;
            }
            // Nothing is done while an ad is still loading
            if (AdInterstitial.state != AdHandler.InterstitialStates.LOADING) {
                // Without an ad it starts a load; with an ad it shows that ad. A second run is
                // needed to show an ad that was just loaded.
                switch (needNew == true ? 1 : 0) {

                case 1:
                    this.holder.load();
                    break;

                default:
                    this.holder.show();
                    break;
                }
            }
            break;

        case SHOW_INTERSTITIAL:
        default:

            // Does nothing when no ad is loaded.
            if (this.holder.ad != null) {

                // use the game's volume for the ad
                MobileAds.setAppVolume(
                        ((GameAbstract) Gdx.app.getApplicationListener()).getSingleton().getVolume());

                // The callback is set before show so that it receives the events of this showing.
                this.holder.ad.setFullScreenContentCallback(this.holder.callback);
                this.holder.ad.show(this.holder.activity);
            }
            break;
        }
    }
}
