package de.belladex.hasi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;

/**
 * Writes the frame buffer, or a part of it, as PNG.
 */
public final class ScreenShotFactory {
    /**
     * The frame buffer part as an upright pixmap; without keepAlpha every pixel is made opaque.
     */
    public static Pixmap getPixmap(int x, int y, int width, int height, boolean keepAlpha) {
        // the frame buffer starts with the bottom row
        final byte[] lines = ScreenUtils.getFrameBufferPixels(x, y, width, height, true);
        if (!keepAlpha) {
            for (int i = 3; i < lines.length; i += 4) lines[i] = (byte) 255;
        }
        final Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        BufferUtils.copy(lines, 0, pixmap.getPixels(), lines.length);
        return pixmap;
    }

    public static void getScreenShot(FileHandle file, boolean keepAlpha) {
        final Pixmap pixmap = getPixmap(0, 0, Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight(), keepAlpha);
        PixmapIO.writePNG(file, pixmap);
        pixmap.dispose();
    }

    /** Saves the screen as screenshots/name.png in local storage. */
    public static void saveScreenshotNew(String name) {
        getScreenShot(Gdx.files.local("screenshots/" + name + ".png"), false);
    }
}
