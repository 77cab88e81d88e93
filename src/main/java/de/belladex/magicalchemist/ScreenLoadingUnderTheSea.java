package de.belladex.magicalchemist;

import com.badlogic.gdx.Gdx;

import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.MiscTaskRunnable;
import de.belladex.hasi.ScreenLoadingAbstract;

/**
 * The loading screen of this version: it starts with an empty bar and shows the menu when the
 * assets are loaded (MultiTaskRunnable 2).
 */
class ScreenLoadingUnderTheSea extends ScreenLoadingAbstract {
    public final MagicAlchemistUnderTheSea screenManager;

    public ScreenLoadingUnderTheSea(GameAbstract gameAbstract) {
        super(gameAbstract);
        this.screenManager = (MagicAlchemistUnderTheSea) gameAbstract;
        new MiscTaskRunnable(this, MiscTaskRunnable.LOADING_RESET).run();
    }

    @Override
    public void loadingFinished() {
        // Posted, so the menu replaces this screen after the current frame.
        Gdx.app.postRunnable(new MultiTaskRunnable(this, 2));
    }
}
