package de.belladex.magicalchemist;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import de.belladex.hasi.ButtonsAbstract;
import de.belladex.hasi.SingletonAbstract;

/**
 * Screen places shared by several layers, computed from the current metrics on every call.
 */
public class Positions {
	public static class PreviewObject {
		public final Vector2 position = new Vector2();

		public Vector2 pos() {
			return position;
		}
	}

	public final PreviewObject[] previewObjects = {new PreviewObject(), new PreviewObject()};
	public final Rectangle bannerAdPosition = new Rectangle();

	/**
	 * The banner spans the screen width in the bottom margin (screen pixels, y up).
	 */
	public Rectangle getBannerAdPosition() {
		return bannerAdPosition.set(0, 0, SingletonAbstract.screenWidth, SingletonAbstract.bottomMargin);
	}

	/**
	 * Lower left corner (stage) of preview object 0 or 1: the next pair sits side by side in the
	 * middle of the top bar, 0.8 buttons
	 * wide each.
	 */
	public PreviewObject getPreviewObject(int i) {
		final float size = ButtonsAbstract.buttonSize * 0.8f;
		previewObjects[i].position.set(SingletonAbstract.stageWidth / 2f + (i - 1) * size,
				SingletonAbstract.stageHeight - (ButtonsAbstract.buttonSize + size) / 2f);
		return previewObjects[i];
	}

	/**
	 * Scale of the playfield: 1, or zoomed so that the field fills the stage width.
	 */
	public float getZoomValue() {
		if (!Prefs.zoomed) return 1f;
		return Math.max(1f, SingletonAbstract.stageWidth / (Difficulty.getCurrentData().fieldSize.x * SingletonAbstract.tileSize));
	}
}
