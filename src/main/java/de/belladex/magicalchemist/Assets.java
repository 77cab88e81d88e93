package de.belladex.magicalchemist;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;

import de.belladex.hasi.DefinedColors;
import de.belladex.hasi.Emitter;
import de.belladex.hasi.PrefsAbstract;
import de.belladex.hasi.ScreenAbstract;
import de.belladex.hasi.SingletonAbstract;
import de.belladex.magicalchemist.styles.GameBackgroundUnderTheSeaStandard;
import de.belladex.magicalchemist.styles.GameBackgroundUnderTheSeaSunkenShips;
import de.belladex.magicalchemist.styles.GameBackgroundUnderTheSeaWaterShader;
import de.belladex.magicalchemist.styles.StylesUnderTheSeaFrogs;
import de.belladex.magicalchemist.styles.StylesUnderTheSeaMedals;
import de.belladex.magicalchemist.styles.StylesUnderTheSeaPirates;
import de.belladex.magicalchemist.styles.StylesUnderTheSeaStandard;

/**
 * The graphics of the game: one texture atlas, loose textures and particle effects, all through
 * one AssetManager, plus the object styles and backgrounds chosen in the styles screen.
 */
public abstract class Assets {
	public static final String ATLAS = "atlas/game.atlas";
	public final AssetManager assetManager = new AssetManager();
	public SingletonAbstract singleton = Singleton.getInstance();
	public TextureAtlas atlas;
	/** The object styles by style index, built on first use. */
	public final DataAbstractLocalStyles[] styles = new DataAbstractLocalStyles[4];

	/** Loads the fonts and whatever the loading screen itself shows, synchronously. */
	public abstract void loadStartAssets();

	public abstract void getHighscoreFireWork(ScreenAbstract screen, float time, float speed);

	public abstract Emitter createHighscoreEmitter();

	/** Queues everything else for the loading screen, which then calls assetManager.update(). */
	public void loadAssets() {
		assetManager.load(ATLAS, TextureAtlas.class);
		singleton.getSounds().loadSounds(true);
		loadParticle(new Array<String>());
	}

	/** Queues particles/name.p of each name; their images come from the atlas. */
	public void loadParticle(Array<String> filenames) {
		ParticleEffectLoader.ParticleEffectParameter parameter = new ParticleEffectLoader.ParticleEffectParameter();
		parameter.atlasFile = ATLAS;
		for (String name : filenames) assetManager.load("particles/" + name + ".p", ParticleEffect.class, parameter);
	}

	public TextureAtlas getAtlas() {
		if (atlas == null) {
			if (!assetManager.isLoaded(ATLAS)) {
				assetManager.load(ATLAS, TextureAtlas.class);
				assetManager.finishLoadingAsset(ATLAS);
			}
			atlas = assetManager.get(ATLAS, TextureAtlas.class);
		}
		return atlas;
	}

	/** A missing region is reported and replaced by "white". */
	public AtlasRegion getRegion(String name) {
		return checkRegion(getAtlas().findRegion(name), name);
	}

	public AtlasRegion getRegion(String name, int index) {
		return checkRegion(getAtlas().findRegion(name, index), name + "#" + index);
	}

	public AtlasRegion checkRegion(AtlasRegion region, String name) {
		if (region != null) return region;
		SingletonAbstract.errorMessage("missing region: " + name);
		return getAtlas().findRegion("white");
	}

	/** All regions of the name, ordered by index; none found gives "white" alone. */
	public Array<AtlasRegion> getRegions(String name) {
		Array<AtlasRegion> regions = getAtlas().findRegions(name);
		if (regions.size == 0) regions.add(getRegion(name));
		return regions;
	}

	/**
	 * The region as a nine-patch (its packed splits, or none); the corners shrink so that both
	 * fit into width x height.
	 */
	public NinePatch getNinePatch(String name, float width, float height) {
		AtlasRegion region = getRegion(name);
		int[] splits = region.findValue("split");
		NinePatch patch = splits == null ? new NinePatch(region) : new NinePatch(region, splits[0], splits[1], splits[2], splits[3]);
		float scale = Math.min(width / (patch.getLeftWidth() + patch.getRightWidth()), height / (patch.getTopHeight() + patch.getBottomHeight()));
		if (scale < 1) patch.scale(scale, scale);
		return patch;
	}

	/** A texture file outside the atlas; one not loaded yet is loaded now. */
	public Texture getLoadTexture(String file) {
		if (!assetManager.isLoaded(file)) {
			assetManager.load(file, Texture.class);
			assetManager.finishLoadingAsset(file);
		}
		return assetManager.get(file, Texture.class);
	}

	public Color getHeadlineColor() {
		return DefinedColors.Gold;
	}

	public void changeImagoStyle(int index) {
		PrefsAbstract.styleOptions.put(PrefsAbstract.StyleOptions.STYLE, index);
	}

	public void changeBackgroundStyle(int index) {
		PrefsAbstract.styleOptions.put(PrefsAbstract.StyleOptions.BACKGROUND, index);
	}

	/** The current object style. */
	public DataAbstractLocalStyles getStyle() {
		return getStyle(PrefsAbstract.styleOptions.get(PrefsAbstract.StyleOptions.STYLE));
	}

	/**
	 * Style 0 Standard, 1 Frogs, 2 Pirates, 3 Medals; the argument of each is its group, the
	 * hundreds of its atlas object indexes.
	 */
	public DataAbstractLocalStyles getStyle(int index) {
		if (styles[index] == null) {
			switch (index) {
				case 1:
					styles[index] = new StylesUnderTheSeaFrogs(2);
					break;
				case 2:
					styles[index] = new StylesUnderTheSeaPirates(1);
					break;
				case 3:
					styles[index] = new StylesUnderTheSeaMedals(6);
					break;
				default:
					styles[index] = new StylesUnderTheSeaStandard(0);
			}
		}
		return styles[index];
	}

	/** A new background of the current background index: 0 fishes, 1 sunken ships, 2 water. */
	public GameBackgroundAbstract createBackground() {
		switch (PrefsAbstract.styleOptions.get(PrefsAbstract.StyleOptions.BACKGROUND)) {
			case 1:
				return new GameBackgroundUnderTheSeaSunkenShips();
			case 2:
				return new GameBackgroundUnderTheSeaWaterShader();
			default:
				return new GameBackgroundUnderTheSeaStandard();
		}
	}
}
