/*
 * Holds an emitter and a target position captured at construction and, when run, moves that
 * emitter straight to those coordinates.
 */
package de.belladex.magicalchemist;

public final class EmitterMoveRunnable implements Runnable {
	public final LayerEmitter emitter;
	public final float posX;
	public final float posY;

	public EmitterMoveRunnable(LayerEmitter emitter, int mode, float posX, float posY) {
		this.emitter = emitter;
		this.posX = posX;
		this.posY = posY;
	}

	@Override
	public final void run() {
		emitter.moveEmitter(posX, posY);
	}

}
