/*
 * Shared style data for one object group. Its main job is building object animations from a static
 * frame followed by numbered atlas frames. AlchemistObjectSetTexture sets either that animation or
 * the static region on an object, then turns off blending and shearing. The data hooks here do
 * nothing, and the gravity background is a silver-tinted plate image.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

import de.belladex.hasi.AnimData;
import de.belladex.hasi.DataAbstractStyles;
import de.belladex.hasi.DefinedColors;
import de.belladex.hasi.ExtendedImage;
import de.belladex.hasi.SingletonAbstract;

public abstract class DataAbstractLocalStyles extends DataAbstractStyles {
	public final Singleton singleton;
	public final int groupIndex;
	/**
	 * Indexed by catalyseIndex - (100 × groupIndex + 1), so group g covers indices 100g + 1 to
	 * 100g + 12. All counts start at zero, and a zero count means no animation.
	 */
	public final int animFrameCounter[] = new int[12];
	public final float animTimes[] = {0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f};

	public DataAbstractLocalStyles(int groupIndex) {
		this.groupIndex = groupIndex;
		singleton = Singleton.getInstance();
	}

	public Animation createObjectAnimation(int catalyseIndex) {
		// Example: groupIndex 1 with catalyseIndex 103 gives slot 2.
		final int looperIndex = catalyseIndex - (100 * groupIndex + 1);
		final int regionCount = animFrameCounter[looperIndex];
		if (regionCount == 0) return null;
		// The index is zero-padded to three digits: 7 becomes "007", 42 becomes "042" and 103
		// stays "103".
		String num1 = catalyseIndex < 100 ? "0" : "";
		String num2 = num1 + (catalyseIndex < 10 ? "0" : "");
		AnimData animData = getAnimationData(catalyseIndex);
		Array animFrames = singleton.getAssets().getRegions(
				"objekt" + "_" + num2 + catalyseIndex + "_anim");
		// On desktop, a frame-count mismatch is only reported; setSize then forces the list to
		// exactly regionCount - 1 entries either way.
		if (Gdx.app.getType() == Application.ApplicationType.Desktop && animFrames.size != regionCount - 1)
			SingletonAbstract.errorMessage("getObjectAnimation(animFrameCounter.size): " + catalyseIndex);
		animFrames.setSize(regionCount - 1);
		Array<TextureAtlas.AtlasRegion> frames = new Array<TextureAtlas.AtlasRegion>(false, regionCount, TextureAtlas.AtlasRegion.class);
		TextureAtlas.AtlasRegion staticFrame = singleton.getAssets().getRegion("objekt", catalyseIndex);
		// The frames run as startRepeats copies of the static frame, then the animated frames,
		// then endRepeats - 1 extra copies of the last frame. Example: count 5, startRepeats 2 and
		// endRepeats 3 give 2 + 4 + 2 = 8 frames.
		for (int i = 0; i < animData.startRepeats; i++) frames.add(staticFrame);
		frames.addAll(animFrames);
		for (int i = 1; i < animData.endRepeats; i++) frames.add(frames.get(frames.size - 1));
		return new Animation<TextureAtlas.AtlasRegion>(animData.frameDuration, frames, animData.playMode);
	}

	public AnimData getAnimationData(int catalyseIndex) {
		// Returns a new default AnimData on each call, whatever the index.
		return new AnimData();
	}


	public ExtendedImage getGravityBackground() {
		ExtendedImage gravityBackground = new ExtendedImage(Singleton.getInstance().getAssets().getRegion("physics_plate_std"));
		gravityBackground.setColor(DefinedColors.Silver);
		return gravityBackground;
	}

	public void getAlchemistObjectData(AlchemistObject Ignored) {
		//nothing to do
	}

	public void AlchemistObjectAddTopImage(boolean animated, AlchemistObject object) {
		//nothing to do
	}

	public void setTopImageShift(AlchemistObject o) {
		//nothing to do
	}

	public void AlchemistObjectSetTexture(boolean animated, AlchemistObject object, int catalyseIndex) {
		// With animated set and animLevel 0 the region is left unchanged; only the colour is set.
		if (animated) {
			object.setColor(Color.WHITE);
			if (object.animLevel > 0) {
				final Animation animation = createObjectAnimation(catalyseIndex);
				if (animation != null) object.setAnim(animation);
				else
					object.setRegion(singleton.getAssets().getRegion("objekt", catalyseIndex));
			}
		} else {
			object.setRegion(singleton.getAssets().getRegion("objekt", catalyseIndex));
		}
		// Blend and shearing are switched off on every path, including the animated one that keeps
		// the current region.
		object.objectValues.setBlend(false);
		object.objectValues.shearing.setShearing(false);

	}
}
