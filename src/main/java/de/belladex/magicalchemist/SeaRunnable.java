package de.belladex.magicalchemist;

import com.badlogic.gdx.Gdx;

public final class SeaRunnable implements Runnable {
    public final MagicAlchemistUnderTheSea sea;
    public final int mode;
    @Override
    public void run() {
        switch(mode) {
            // Mode 0 only posts a mode 1 copy through Gdx.app. The actor is added and inTransition
            // cleared when that copy runs, and any nonzero mode does this.
            case 0:
                Gdx.app.postRunnable(new SeaRunnable(sea, 1));
                break;
            default:
                sea.stage.addActor(sea.transitionActor);
                sea.inTransition = false;
                break;
        }
    }

    public SeaRunnable(MagicAlchemistUnderTheSea sea1, int mode1) {
        mode = mode1;
        sea = sea1;
    }
}
