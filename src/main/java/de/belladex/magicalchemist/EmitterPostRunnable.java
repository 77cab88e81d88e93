/*
 * Adds one more deferral step before an emitter moves: running it does not touch the emitter but
 * hands the same values to a new EmitterMoveRunnable.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.Gdx;

public final class EmitterPostRunnable implements Runnable {
	public final LayerEmitter emitter;
	public final float posX;
	public final float posY;
	public final int mode;

	public EmitterPostRunnable(LayerEmitter emitter, int mode, float posX, float posY) {
		this.emitter = emitter;
		this.mode = mode;
		this.posX = posX;
		this.posY = posY;
	}

	@Override
	public final void run() {
		// Gdx.app.postRunnable runs the move later on the libGDX render thread, not inside this
		// call.
		Gdx.app.postRunnable(new EmitterMoveRunnable(emitter, mode, posX, posY));
	}

}
