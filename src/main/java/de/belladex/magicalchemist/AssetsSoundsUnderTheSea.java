/*
 * Plays this theme's sounds through the inherited playSound. loadSounds first registers each
 * Sounds constant under its ordinal, with its name as the string. Every play method then passes a
 * fixed sound id, volume and pitch. Fusion, list-fusion and contact sounds derive the pitch or
 * volume from their arguments.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.utils.IntMap;

import de.belladex.magicalchemist.physics.AlchemistObjectPhysic;

class AssetsSoundsUnderTheSea extends AssetsSounds {
	@Override
	public void loadSounds(boolean async) {
		// The map is filled before super.loadSounds(async) is called, so it is already in place
		// while that call runs.
		soundNames = new IntMap<>(Sounds.values().length);
		for (Sounds sound : Sounds.values()) soundNames.put(sound.soundId, sound.toString());
		super.loadSounds(async);
	}

	@Override
	public void playButtonSound() {
		playSound(Sounds.menu.soundId, .2f, 1);
	}

	@Override
	public void playFallSound() {
		playSound(Sounds.fall.soundId, .2f, .6f);
	}

	@Override
	public float playContactSound(float normalImpulse, AlchemistObjectPhysic a, AlchemistObjectPhysic b) {
		final float v = super.playContactSound(normalImpulse, a, b);
		// A zero result from the base plays nothing. Otherwise the magnitude is the volume, and
		// the sign picks the pitch: for example -0.4 gives volume 0.4 at pitch 0.7, while 0.4
		// gives volume 0.4 at pitch 1.25.
		if (v != 0) playSound(Sounds.gravity_contact.soundId, Math.abs(v), v < 0 ? 0.7f : 1.25f);
		return v;
	}

	@Override
	public void playListFusionSound(int listFusionCounter) {
		// Pitch rises by 1/30 per counter step, so counter 3 gives 0.8 and counter 9 gives 1.0.
		playSound(Sounds.listfusion.soundId, 0.5f, listFusionCounter * 0.033333335f + 0.7f);
	}

	@Override
	public void playLastObjectSound() {
		playSound(Sounds.endsound.soundId, 1, 1.8f);
	}

	@Override
	public void playObjectVanishSound() {
		playSound(Sounds.objectvanish.soundId, 0.1f, 1);
	}

	@Override
	public void playFusionSound(int fusionCounter, float strength, float pitch) {
		// Zero stands for "use the default". A zero pitch becomes 0.9 + counter × 0.0917, so
		// counter 12 gives 2.0.
		if (strength == 0) strength = 0.1f;
		if (pitch == 0)
			pitch = 0.9f + fusionCounter * 0.09166667f;
		playSound(Sounds.fusion.soundId, strength, pitch);
	}

	@Override
	public void playEndSound() {
		playSound(Sounds.endsound.soundId, 0.8f, 1);
	}

	@Override
	public void playMoveSound() {
		playSound(Sounds.move.soundId, 0.5f, 0.9f);
	}

	public enum Sounds {
		fall, fusion, listfusion, move, menu, endsound, objectvanish, rocket_launch, rocket_explosion, rocket_explosion_sparkles, gravity_contact;
		/**
		 * Ids equal ordinals, so inserting or reordering constants changes the id of every later
		 * sound.
		 */
		public final int soundId = ordinal();
	}
}
