package de.belladex.magicalchemist;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.IntMap;

import de.belladex.magicalchemist.physics.AlchemistObjectPhysic;

/**
 * Sounds by id (files sounds/&lt;name&gt;.wav) and the looping music, played at the volume of the
 * options. The play methods of the game's events are silent here; the version's subclass gives
 * them their sounds.
 */
public class AssetsSounds {
	public static final String MUSIC = "sounds/music.wav";
	/** A contact below this impulse (Box2D, kg m/s) is silent; from CONTACT_FULL on it is at full volume. */
	public static final float CONTACT_MIN = 0.5f, CONTACT_FULL = 10f;
	public IntMap<String> soundNames = new IntMap<>();
	/** Set while contact sounds wait for their delay, so a pile of contacts plays once. */
	public boolean contactDelay;

	public AssetManager getAssetManager() {
		return Singleton.getInstance().getAssets().assetManager;
	}

	/** Queues every sound of soundNames and the music; without async it waits for them. */
	public void loadSounds(boolean async) {
		AssetManager assetManager = getAssetManager();
		for (String name : soundNames.values()) assetManager.load("sounds/" + name + ".wav", Sound.class);
		assetManager.load(MUSIC, Music.class);
		if (!async) assetManager.finishLoading();
	}

	/** Plays the sound with that id if it is loaded; volume is scaled by the options volume. */
	public void playSound(int id, float volume, float pitch) {
		String file = "sounds/" + soundNames.get(id) + ".wav";
		float v = volume * Singleton.getInstance().getVolume();
		if (v > 0 && getAssetManager().isLoaded(file)) getAssetManager().get(file, Sound.class).play(v, pitch, 0);
	}

	public void playMusic() {
		if (!getAssetManager().isLoaded(MUSIC)) return;
		Music music = getAssetManager().get(MUSIC, Music.class);
		music.setLooping(true);
		music.setVolume(Singleton.getInstance().getVolume());
		if (!music.isPlaying()) music.play();
	}

	public void playButtonSound() {
	}

	public void playFallSound() {
	}

	/** New objects arrive in the field: the fall sound. */
	public void playObjectsSound() {
		playFallSound();
	}

	public void playListFusionSound(int listFusionCounter) {
	}

	public void playLastObjectSound() {
	}

	public void playObjectVanishSound() {
	}

	public void playFusionSound(int fusionCounter, float strength, float pitch) {
	}

	public void playEndSound() {
	}

	public void playMoveSound() {
	}

	/**
	 * The volume of a contact of two gravity objects, 0 for a soft one or while the last contact
	 * sound is less than 0.1 s ago. It is negative when one of them has a form above 6, so heavy
	 * objects sound deeper.
	 */
	public float playContactSound(float normalImpulse, AlchemistObjectPhysic a, AlchemistObjectPhysic b) {
		if (contactDelay || normalImpulse < CONTACT_MIN) return 0;
		contactDelay = true;
		((MagicAlchemistUnderTheSea) Gdx.app.getApplicationListener()).stage.addAction(Actions.delay(0.1f, Actions.run(new MultiTaskRunnable(this, 0.1f))));
		float volume = MathUtils.clamp(normalImpulse / CONTACT_FULL, 0, 1);
		return Math.max(a.form, b.form) > 6 ? -volume : volume;
	}

	public void onDelayFinished() {
		contactDelay = false;
	}
}
