/*
 * Finishes a fusion pop: it swaps the object's texture, places it at its screen position, halves
 * its base scale and animates back to that base.
 */
package de.belladex.magicalchemist;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;

import de.belladex.hasi.SingletonAbstract;

public final class ObjectPopRunnable implements Runnable {
	public final AlchemistObject object;
	public final boolean newHighest;
	
	public ObjectPopRunnable(boolean newHighest, AlchemistObject object) {
		this.object = object;
		this.newHighest = newHighest;
	}

	@Override
	public final void run() {
		final AlchemistObject object = this.object;
		object.changeTexture();
		object.setScreenPosition();
		Vector2 v = object.originScale;
		float scaleX = v.x;
		float scaleY = v.y;
		object.setScale(scaleX * 0.5f, scaleY * 0.5f);
		// In the kids version with a new record it spins a full turn over 0.5 s while overshooting
		// to 1.3 times the base and settling; otherwise it just scales back in 0.1 s.
		object.addAction(
				SingletonAbstract.gameVersion == SingletonAbstract.GameVersions.FORKIDS && newHighest
						? parallel(rotateBy(-360f, 0.5f, Interpolation.smooth), sequence(
								scaleTo(scaleX * 1.3f, scaleY * 1.3f, 0.3f, Interpolation.fastSlow),
								scaleTo(scaleX, scaleY, 0.2f, Interpolation.fade)))
						: scaleTo(scaleX, scaleY, 0.1f));

	}
}
