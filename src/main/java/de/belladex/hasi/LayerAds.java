package de.belladex.hasi;

import com.badlogic.gdx.scenes.scene2d.Group;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;

/**
 * Layer of a screen that owns the banner: on its first act it loads the banner when ads may be
 * shown and nothing ad-free is bought.
 */
public class LayerAds extends Group {

    public final SingletonAbstract singleton;

    public LayerAds(SingletonAbstract singleton) {
        this.singleton = singleton;
        addAction(run(new LayerAdsRunnable(this, 1)));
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
            singleton.getAdHandler().banner.visible = visible;
        }
    }
}
