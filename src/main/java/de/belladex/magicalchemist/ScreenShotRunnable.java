package de.belladex.magicalchemist;

import com.badlogic.gdx.Gdx;

import de.belladex.hasi.ScreenShotAbstract;

public final class ScreenShotRunnable implements Runnable {
    public final int mode;
    public final int shotX, shotY, shotSize;
    @Override
    public void run() {
        switch(mode) {
            // Modes 0 and 3 only post a follow-up through Gdx.app (mode 1 and mode 4), which takes
            // the shot when it runs. Modes 1 and 2 take the shot at once.
            case 0:
                Gdx.app.postRunnable(new ScreenShotRunnable(shotX,shotY,shotSize,1));
                break;
            case 1:
                ScreenShotAbstract.takeShot(shotX,shotY,shotSize);
                break;
            case 2:
                ScreenShotAbstract.takeShot(shotX,shotY,shotSize);
                break;
            case 3:
                Gdx.app.postRunnable(new ScreenShotRunnable(shotX,shotY,shotSize,4));
                break;
            default:
                ScreenShotAbstract.takeShot(shotX,shotY,shotSize);
        }
    }

    public ScreenShotRunnable(int shotX, int shotY, int shotSize, int mode) {
        this.mode = mode;
        this.shotX= shotX;
        this.shotY=shotY;
        this.shotSize = shotSize;
    }
}
