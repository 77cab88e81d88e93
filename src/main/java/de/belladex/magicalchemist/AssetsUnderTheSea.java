/*
 * Supplies the under-the-sea theme's assets on top of Assets. These are a fixed colour palette,
 * the highscore firework and the particle names handed to the base loader. It also covers start-up
 * font loading and the highscore emitter. The firework builds four rockets that share three sound
 * sources, adds them to the given screen and starts them.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;

import de.belladex.hasi.ButtonsAbstract;
import de.belladex.hasi.Emitter;
import de.belladex.hasi.ScreenAbstract;
import de.belladex.hasi.SingletonAbstract;
import de.belladex.hasi.firework.Firework;
import de.belladex.hasi.firework.FireworkRocketAbstract;

class AssetsUnderTheSea extends Assets {
	public AssetsUnderTheSea() {
	}

	/**
	 * Indexed by form number. BackgroundFishies picks bubble colours from indices 1 up to maxform
	 * inclusive, so the playfield's maxform has to stay at or below 15.
	 */
	public static final Color palette[] = {
			new Color(0f, 0f, 0f, 1f),    //	0	black
			new Color(1f, 0.8f, 0f, 1f),  //	1	gold
			new Color(0.7f, 1f, 0f, 1f),  //	2	li
			new Color(0.72f, 0.52f, 0.38f, 1f),		//	3	brown
			new Color(0f, 1f, 0f, 1f),    //	4	gr
			new Color(1f, 1f, 0f, 1f),    // 	5	ye
			new Color(1f, 0f, 1f, 1f),    //	6	ma
			new Color(1f, 1f, 1f, 1f),    //	7	white
			new Color(0.4f, 1f, 1f, 1f),  // 	8	aqua
			new Color(0.78f, 0.71f, 0.58f, 1f),    // 	9	sand
			new Color(0f, 1f, 1f, 1f),            // 	10	cyan
			Color.GOLD,                              // 	11
			new Color(0.5f, 0f, 1f, 1f),        // 	12	purple
			new Color(1f, 1f, 0f, 1f),    //	13	ye
			new Color(1f, 1f, 1f, 1f),    //	14	white
			new Color(1f, 1f, 1f, 1f)        //  15  white
	};


	@Override
	public void getHighscoreFireWork(ScreenAbstract screen, float time, float speed) {
		// Rockets keep a border of 2.5 units from the sides. endX is the stage width minus both
		// borders. endY lies one button size plus part of an object size below the top.
		final float border = 2.5f * SingletonAbstract.unitX;
		final float objectSize = 1.5f * ButtonsAbstract.buttonSize;
		float endX = SingletonAbstract.stageWidth - 2 * border;
		float endY = SingletonAbstract.stageHeight - ButtonsAbstract.buttonSize - objectSize / 1.2f;

		final int fireworkCount = 4;

		Array<FireworkRocketAbstract> rockets = new Array<FireworkRocketAbstract>(fireworkCount);
		rockets.add(new FireworkRocketBubbles(false));
		rockets.add(new FireworkRocketBubbles(false));
		rockets.add(new FireworkRocketBubbles(true));
		rockets.add(new FireworkRocketGoldRainUnderTheSea());
		// Three sound sources are shared across all rockets. The first three rockets each get the
		// explosion and sparkles sources, and the gold-rain rocket gets the explosion and rocket
		// sources.
		FireworkSoundSource explosionSound = new FireworkSoundSource(this, 0);
		FireworkSoundSource sparklesSound = new FireworkSoundSource(this, 1);
		FireworkSoundSource rocketSound = new FireworkSoundSource(this, 2);
		rockets.get(0).setSounds(explosionSound, sparklesSound);
		rockets.get(1).setSounds(explosionSound, sparklesSound);
		rockets.get(2).setSounds(explosionSound, sparklesSound);
		rockets.get(3).setSounds(explosionSound, rocketSound);

		Firework rakete = new Firework(SingletonAbstract.stageWidth, 0f, border, objectSize, endX, endY, rockets);

		screen.addActor(rakete);
		rakete.start(0.5f, true);
	}

	@Override
	public void loadParticle(Array<String> filenames) {
		// The parameter is replaced by a new list holding only the two theme particle names, and
		// that list is what super.loadParticle receives.
		filenames = new Array<String>(16);
		filenames.add("firework_bubbles", "firework_goldrain_underthesea");
		super.loadParticle(filenames);
	}

	@Override
	public void loadStartAssets() {
		SingletonAbstract singleton = this.singleton;
		singleton.getFonts().loadStdFont();
		// finishLoading blocks until every queued asset, including the font just queued, has
		// loaded. This must happen before setStdFont reads the font.
		assetManager.finishLoading();

		singleton.getFonts().setStdFont();
	}

	@Override
	public Emitter createHighscoreEmitter() {
		Emitter emiter = new Emitter("highscores");
		// The emitter's x and y sit at the stage centre, and its width and height are half the
		// stage's.
		emiter.setBounds(SingletonAbstract.stageWidth / 2f, SingletonAbstract.stageHeight / 2f, SingletonAbstract.stageWidth / 2f, SingletonAbstract.stageHeight / 2f);

		return emiter;
	}

}
