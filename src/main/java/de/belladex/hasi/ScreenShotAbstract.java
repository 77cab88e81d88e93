package de.belladex.hasi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;

/**
 * Square shots of a part of the screen, e.g. the previews of the styles.
 */
public abstract class ScreenShotAbstract {
    /** Saves the square of size pixels at x, y as screenshots/shot_x_y.png in local storage. */
    public static void takeShot(int x, int y, int size) {
        final Pixmap pixmap = ScreenShotFactory.getPixmap(x, y, size, size, true);
        PixmapIO.writePNG(Gdx.files.local("screenshots/shot_" + x + "_" + y + ".png"), pixmap);
        pixmap.dispose();
    }
}
