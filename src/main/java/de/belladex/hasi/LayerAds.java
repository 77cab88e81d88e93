package de.belladex.hasi;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;

/**
 * Layer of a screen that owns the banner: on its first act it loads the banner when ads may be
 * shown and nothing ad-free is bought. Leaving its screen hides the banner again.
 */
public class LayerAds extends Group {

    public final SingletonAbstract singleton;

    public LayerAds(SingletonAbstract singleton) {
        this.singleton = singleton;
        addAction(run(new LayerAdsRunnable(this, LayerAdsRunnable.ADS_CREATE)));
    }

    /** A screen that is left disposes its stage, which takes this layer off it. */
    @Override
    protected void setStage(Stage stage) {
        if (stage == null) new LayerAdsRunnable(this, LayerAdsRunnable.ADS_VISIBILITY).run();
        super.setStage(stage);
    }

    public void createAds() {
        final AdHandler handler = singleton.getAdHandler();
        if (handler.banner != null && handler.canShowAds() && !singleton.getPurchases().isAdfree()) {
            handler.banner.load();
            setAdsVisible(true);
        } else {
            setAdsVisible(false);
        }
    }

    public void setAdsVisible(boolean visible) {
        setVisible(visible);
        if (singleton.getAdHandler().banner != null) {
            // a shown banner fades out; its animation listener then makes the view GONE
            if (singleton.getAdHandler().banner.visible && !visible) singleton.getAdHandler().banner.hide();
            singleton.getAdHandler().banner.visible = visible;
        }
    }
}
