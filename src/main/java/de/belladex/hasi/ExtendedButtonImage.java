package de.belladex.hasi;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

/**
 * A button showing a region, width wide and as high as the region's proportion gives.
 */
public class ExtendedButtonImage extends ExtendedButton {
    public ExtendedButtonImage(TextureRegion region, float width) {
        image = new ExtendedImage(region);
        image.setSize(width, width * region.getRegionHeight() / Math.max(1, region.getRegionWidth()));
        setSize(image.getWidth(), image.getHeight());
        setOrigin(Align.center);
        addActor(image);
    }
}
