package de.belladex.hasi;

/**
 * {@link #ADS_CREATE} and {@link #ADS_VISIBILITY} fields
 */
public final class LayerAdsRunnable implements Runnable {
    /**
     * Hide the ads
     */
    static final int ADS_VISIBILITY = 0x00;

    /**
     * Create the ads; also used for every other kind
     */
    static final int ADS_CREATE = 0x01;
    /**
     * Type
     */
    public final int kind;
    /**
     * The parent object.
     */
    public final LayerAds ads;

    /**
     * @param ads The ads layer
     * @param kind The kind of run
     */
    public LayerAdsRunnable(
            final LayerAds ads,
            final int kind) {
        // ADS_VISIBILITY hides the ads, any other value creates them.
        this.kind = kind;
        this.ads = ads;
    }

    @Override
    public final void run() {
        switch(this.kind) {

        case ADS_VISIBILITY:
            // This kind only hides the ads; it never shows them.
            this.ads.setAdsVisible(false);
            break;

        case ADS_CREATE:
        default:
            this.ads.createAds();
            break;
        }
    }
}
