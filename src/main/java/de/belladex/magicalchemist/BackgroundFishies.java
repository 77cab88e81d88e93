/*
 * Runs a background of fish and bubble images that drift from their current height down below the
 * stage and then hide. Two pools of 16 images each are filled and spread over the stage height by
 * the constructor. start() then adds a forever action to the stage that, every 3 seconds,
 * alternates between the pools: it resets a free image and animates it again. Fish regions come
 * from a shuffled order of indices that wraps and reshuffles. Each image's user object holds its
 * speed part, which animateActor and scrollUp read. scrollUp lifts visible bubbles for two seconds
 * before their descent resumes.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;

import de.belladex.hasi.ExtendedGroup;
import de.belladex.hasi.ExtendedImage;
import de.belladex.hasi.SingletonAbstract;
import de.belladex.magicalchemist.styles.GameBackgroundUnderTheSeaStandard;

public class BackgroundFishies {
	/**
	 * Both tables hold 31 entries and are indexed by fish region number, covering every index 0 to
	 * 30 that getIndexes can produce.
	 */
	public static final float fishScales[] = {1, .5f, .5f, .3f, .3f, 1, 1, .5f, .5f, 1.2f, 1, 0.2f, 1, 1.8f, 1, 1, .3f, 1, .4f, .4f, .5f, .4f, 1, .6f, .8f, .8f, .5f, .8f, 1, 1, 1};
	/**
	 * resetFish picks rotations from minus half the range up to 0, so an entry of 60 gives a tilt
	 * between -30 and 0 degrees.
	 */
	public static final float fishRotationRanges[] = {60, 60, 60, 60, 60, 80, 60, 60, 90, 60, 80, 90, 60, 60, 60, 60, 90, 90, 90, 90, 60, 60, 60, 60, 60, 60, 90, 60, 80, 80, 60};
	public final Array fishActors, bubbleActors;
	public final Group fishGroup;
	public final ExtendedGroup bubbleGroup;
	public final GameBackgroundUnderTheSeaStandard background;
	public IntArray fishOrder;
	public int orderIndex;
	public final Singleton singleton;
	public boolean nextOnRight = false;
	public final Vector2 tempVector = new Vector2();
	public boolean fishPhase;
	/**
	 * fishPhase flips on every run, so the pools take turns. When no free image is found (index
	 * -1), that turn is skipped.
	 */
	public final Runnable spawnAction = new Runnable() {
		@Override
		public void run() {
			fishPhase = !fishPhase;
			int index = SingletonAbstract.getFreeActor(fishPhase ? fishActors : bubbleActors);
			if (index != -1) {
				if (fishPhase) {
					resetFish(index);
				} else {
					resetBubble(index);
				}
				animateActor(index, fishPhase);
			}
		}
	};

	public BackgroundFishies(GameBackgroundUnderTheSeaStandard background) {
		this.singleton = Singleton.getInstance();
		fishPhase = MathUtils.randomBoolean();
		this.background = background;
		// This must run before the loops below, because resetFish reads fishOrder and orderIndex.
		getIndexes(singleton.getPlayfieldData().getMaxform());

		fishActors = new Array<ExtendedImage>(16);
		bubbleActors = new Array<ExtendedImage>(16);

		fishGroup = new Group();
		fishGroup.setBounds(0, 0, SingletonAbstract.stageWidth, SingletonAbstract.stageHeight);
		fishGroup.setTransform(false);

		bubbleGroup = new ExtendedGroup();
		bubbleGroup.setBounds(0, 0, SingletonAbstract.stageWidth, SingletonAbstract.stageHeight);
		bubbleGroup.setTransform(false);
		bubbleGroup.values.setBlend(true);

		for (int i = 0; i < 16; i++) {
			ExtendedImage im = new ExtendedImage(singleton.getAssets().getRegion("nothing"));
			fishActors.add(im);
			resetFish(i);
			// Fish i starts at (i + 2)/14 of the stage height. Fish 13 to 15 land above the stage
			// and stay hidden, so animateActor skips them and only fish 0 to 12 move at first.
			float v = SingletonAbstract.stageHeight / 14f * (i + 2);
			im.setY(v);
			if (v > SingletonAbstract.stageHeight) im.setVisible(false);
			fishGroup.addActor(im);
			animateActor(i, true);
		}

		for (int i = 0; i < 16; i++) {
			ExtendedImage im = new ExtendedImage(singleton.getAssets().getRegion("nothing"));
			bubbleActors.add(im);
			resetBubble(i);
			float y = MathUtils.random(SingletonAbstract.stageHeight / 64f, SingletonAbstract.stageHeight);
			im.setY(y);
			// Bubbles 13 to 15 always start hidden, so 13 bubbles move at first.
			if (y > SingletonAbstract.stageHeight || i > 12) im.setVisible(false);
			bubbleGroup.addActor(im);
			animateActor(i, false);
		}
	}

	public void getIndexes(int maxform) {
		// A maxform below 10 uses regions 0 to 25; otherwise regions 5 to 30 are used. Either way
		// the order holds 26 fish.
		final int start = maxform < 10 ? 0 : 5, end = 31 - (maxform < 10 ? 5 : 0);
		fishOrder = new IntArray(end - start);
		fishOrder.clear();
		for (int i = start; i < end; i++) fishOrder.add(i);
		fishOrder.shuffle();
		orderIndex = 0;
	}

	public void resetFish(int index) {
		ExtendedImage image = (ExtendedImage) fishActors.get(index);
		TextureAtlas.AtlasRegion region = singleton.getAssets().getRegion("fish", fishOrder.get(orderIndex));
		image.setRegion(region);
		final float sizeFactor = SingletonAbstract.unitY * 7.2f * fishScales[fishOrder.get(orderIndex)];
		// The speed part, between 0.1 and 1, also sets the width factor (0.73 at 0.1, 1.0 at 1)
		// and the blue tint (0.033 to 0.333). Slower fish are therefore smaller and darker, and
		// animateActor gives them longer durations.
		float speedPart = MathUtils.random() * 0.9f + 0.1f;
		float blue = speedPart / 3;
		final float fishWidth = sizeFactor * (0.7f + speedPart / 3.333f);
		float fishHeight = fishWidth / region.getRegionWidth() * region.getRegionHeight();
		final float minRotation = fishRotationRanges[fishOrder.get(orderIndex)] / -2f;
		float rotation = minRotation + MathUtils.random() * fishRotationRanges[fishOrder.get(orderIndex)] / 2f;
		image.setPosition(0, 0);
		image.setSize(fishWidth, fishHeight);
		image.setOrigin(Align.center);
		image.setScale(1);
		image.setRotation(rotation);
		// With the image at 0,0, the rotated local corner (width, height) is mapped into stage
		// space. Its x then serves as the fish's extent in the edge calculations below.
		tempVector.set(fishWidth, fishHeight);
		image.localToStageCoordinates(tempVector);

		// A negative x scale mirrors the fish, so about half of them face the other way.
		final float initialFactor = MathUtils.randomSign();

		// alternate between the left and the right half of the stage
		final float quarterWidth = tempVector.x / 4;
		float rightEdge = SingletonAbstract.stageWidth / 2f - quarterWidth;
		float leftEdge;
		// With nextOnRight set, x runs from mid-stage to stageWidth - quarter - width; otherwise
		// from 0 to mid-stage - quarter. The flag flips on every call.
		if (nextOnRight) {
			leftEdge = SingletonAbstract.stageWidth / 2f;
			rightEdge = leftEdge + leftEdge - quarterWidth - tempVector.x;
		} else {
			leftEdge = 0;
		}

		nextOnRight = !nextOnRight;
		// Example with stage width 100 and extent 20: the quarter is 5. A left-half fish gets x in
		// 0 to 45, and a right-half fish gets x in 50 to 75.
		float initialX = MathUtils.random(leftEdge, rightEdge);
		image.setPosition(initialX, SingletonAbstract.stageHeight);
		image.setScale(initialFactor, 1);

		image.setColor(0, 0, blue, 1);
		image.setVisible(true);
		image.setUserObject(speedPart);
		// Once the last entry is used, the order wraps to 0 and is reshuffled. This way every
		// region in the order appears once per round.
		orderIndex++;
		if (orderIndex >= fishOrder.size) {
			orderIndex = 0;
			fishOrder.shuffle();
		}
	}

	public void resetBubble(int index) {
		ExtendedImage image = (ExtendedImage) bubbleActors.get(index);
		// The speed part, between 0.3 and 1, scales the size. Below 0.8 the light region is used;
		// otherwise the fluffy one is.
		float speedPart = MathUtils.random(0.3f, 1f);
		float size = (9f * SingletonAbstract.unitX / 16) * speedPart;
		float exaggeration = size / 4;
		// The two exaggeration terms cancel, so x runs from 0 to stageWidth minus size and the
		// bubble stays within the width.
		float initialX = MathUtils.random() * (SingletonAbstract.stageWidth + exaggeration - size - exaggeration);
		float initialY = SingletonAbstract.stageHeight;
		image.setRegion(speedPart < 0.8f ? singleton.getAssets().getRegion("emitter_light") : singleton.getAssets().getRegion("emitter_fluffy"));
		image.setBounds(initialX, initialY, size, size);
		image.setOrigin(Align.center);
		// MathUtils.random(int, int) includes both ends, so any palette index from 1 to maxform
		// can be chosen.
		image.setColor(AssetsUnderTheSea.palette[MathUtils.random(1, singleton.getPlayfieldData().getMaxform())], 1f);
		image.setVisible(true);
		image.setUserObject(speedPart);
	}

	public void animateActor(int index, boolean isFish) {
		final ExtendedImage image = (ExtendedImage) (isFish ? fishActors : bubbleActors).get(index);
		// Hidden images are not animated and stay hidden until spawnAction resets them.
		if (!image.isVisible()) return;
		float speedPart = (float) image.getUserObject();
		float relativeSpeed = 120f / SingletonAbstract.stageHeight;

		// Example: speed part 0.5 at the top of the stage gives 10/0.5 + 120 = 140 seconds. The
		// target lies one full image side below the stage's bottom edge.
		float duration = 10 / speedPart + Math.abs(image.getY()) * relativeSpeed;
		float targetY = -Math.max(image.getWidth(), image.getHeight());
		image.clearActions();
		// clearActions above removes any earlier pulse, so a recycled bubble never stacks two
		// scale loops. Only bubbles faster than 0.5 pulse.
		if (!isFish && speedPart > .5f) {
			float scaleDuration = MathUtils.random(0.5f, 1f);
			image.addAction(Actions.forever(Actions.sequence(
					Actions.scaleTo(1.2f, 1.2f, scaleDuration, Interpolation.smoother),
					Actions.scaleTo(1f, 1f, scaleDuration / 1.5f, Interpolation.smoother))));
		}
		// After reaching the target, the image waits a random 0 to 4 seconds and is then hidden.
		image.addAction(Actions.sequence(
				Actions.moveTo(image.getX(), targetY, duration),
				Actions.delay(4 * MathUtils.random()),
				Actions.hide()
		));
	}

	public void start() {
		// getStage() must not be null here, so the background has to be on a stage first. The
		// spawn loop runs until that stage's actions are cleared.
		background.getStage().addAction(Actions.forever(Actions.sequence(Actions.delay(3f), Actions.run(spawnAction))));
	}

	public void scrollUp() {
		for (int i = 0; i < 16; i++) {
			ExtendedImage sp = (ExtendedImage) bubbleActors.get(i);
			if (!sp.isVisible()) continue;
			// A bubble more than its own height above the top is mirrored. For example, y = 1.2 ×
			// stageHeight becomes -0.2 × stageHeight.
			if (sp.getY() > SingletonAbstract.stageHeight + sp.getHeight())
				sp.setY(SingletonAbstract.stageHeight - sp.getY());
			final float baseSpeed = 4.5f * SingletonAbstract.unitX;
			// The lift is 4.5 units times the bubble's speed part, eased with pow2 over 2 seconds.
			// After it, animateActor restarts the descent from the new height.
			float scroll = baseSpeed * ((float) sp.getUserObject());
			sp.clearActions();
			// Copied into a final local so the anonymous Runnable can refer to this bubble.
			final int index = i;
			sp.addAction(Actions.sequence(Actions.moveTo(sp.getX(), sp.getY() + scroll, 2, Interpolation.pow2),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							animateActor(index, false);
						}
					})));
		}
	}
}
