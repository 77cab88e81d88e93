package de.belladex.magicalchemist;

import com.badlogic.gdx.math.MathUtils;

/**
 * One firework sound, shared by the rockets: kind 0 the explosion, 1 the sparkles, 2 the rocket.
 */
public class FireworkSoundSource {
	public final Assets assets;
	public final int soundId;

	public FireworkSoundSource(Assets assets, int kind) {
		this.assets = assets;
		AssetsSoundsUnderTheSea.Sounds sound = kind == 0 ? AssetsSoundsUnderTheSea.Sounds.rocket_explosion
				: kind == 1 ? AssetsSoundsUnderTheSea.Sounds.rocket_explosion_sparkles : AssetsSoundsUnderTheSea.Sounds.rocket_launch;
		soundId = sound.soundId;
	}

	/** Plays at half volume with a slightly random pitch, so repeated rockets differ. */
	public void play() {
		assets.singleton.getSounds().playSound(soundId, 0.5f, MathUtils.random(0.9f, 1.1f));
	}
}
