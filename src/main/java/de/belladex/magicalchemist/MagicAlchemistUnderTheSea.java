package de.belladex.magicalchemist;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import de.belladex.hasi.AdHandler;
import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.NativeTextView;
import de.belladex.hasi.ParentalGate;
import de.belladex.hasi.PrefsAbstract;
import de.belladex.hasi.ScreenAbstract;
import de.belladex.hasi.ScreenAbstract.SceneType;
import de.belladex.hasi.ScreenInterstitial;
import de.belladex.hasi.SingletonAbstract;
import de.belladex.magicalchemist.physics.ScreenGameGravity;

/**
 * The game "Magic Alchemist Under the Sea". Screens change under the sea transition: deep water
 * with bubbles rises over the screen, the new screen is set beneath it and the water rises on out.
 */
public class MagicAlchemistUnderTheSea extends GameAbstract {
	/** Holds the transition, drawn over the screens and the message box. */
	public Stage stage;
	public TransitionActor transitionActor;
	/** Set from the request of a transition until its actor is on the stage (SeaRunnable). */
	public boolean inTransition;

	public MagicAlchemistUnderTheSea(AdHandler adHandler, NativeTextView nativeTextView) {
		super(adHandler, nativeTextView);
		SingletonAbstract.gameVersion = SingletonAbstract.GameVersions.UNDERTHESEA;
	}

	@Override
	public Singleton getSingleton() {
		return Singleton.getInstance();
	}

	/** Also queues the assets, which the loading screen shown by the base then loads. */
	@Override
	public void create() {
		super.create();
		stage = new Stage(new ScreenViewport(), batch);
		transitionActor = new TransitionActor(this);
		getSingleton().getAssets().loadAssets();
	}

	@Override
	public ScreenAbstract createScreen(SceneType type) {
		switch (type) {
			case SCENE_LOADING:
				return new ScreenLoadingUnderTheSea(this);
			case SCENE_MENU:
				return new ScreenMenuUnderTheSea(this);
			case SCENE_GAME_GRAVITY:
				return new ScreenGameGravity(this);
			case SCENE_OPTIONS:
				return new ScreenOptions(this);
			case SCENE_HIGHSCORE:
				return new ScreenHighscores(this);
			case SCENE_CHECKSCORES:
				return new ScreenCheckScores(this);
			case SCENE_CREDITS:
				return new ScreenCredits(this);
			case SCENE_TIPS:
				return new ScreenTips(this);
			case SCENE_STYLES:
				return new ScreenStyles(this);
			case SCENE_PURCHASE:
				return new ScreenPurchase(this);
			case SCENE_PROMOTION:
				return new ScreenPromotion(this);
			case SCENE_TRIAL:
				return new ScreenTrial(this);
			case SCENE_INTERSTITIAL:
				return new ScreenInterstitial(this);
			case SCENE_PARENTALGATE:
				return new ParentalGate(this);
			default:
				// SCENE_GAME, SCENE_GAME_INSTANTLY and SCENE_TUTORIAL
				return new ScreenGameUnderTheSea(this, type);
		}
	}

	/**
	 * Starts the sea transition; a request while one is running is dropped. Messages close, the
	 * highscore list fades out and the old screen takes no more touches.
	 */
	@Override
	public void showNewScreenWithTransition(SceneType type) {
		if (screen == null) {
			super.showNewScreenWithTransition(type);
			return;
		}
		if (inTransition || PrefsAbstract.pendingTransitions > 0) return;
		inTransition = true;
		PrefsAbstract.pendingTransitions++;
		getSingleton().getMessageBox().hideAll();
		if (nativeTextView != null && screen.sceneType == SceneType.SCENE_HIGHSCORE) nativeTextView.fadeOut();
		screen.stage.getRoot().setTouchable(Touchable.disabled);
		transitionActor.start(type);
		Gdx.app.postRunnable(new SeaRunnable(this, 0));
	}

	/** With transition the sea transition covers the change, else the screen is set at once. */
	public void setNewScreen(SceneType type, boolean animate, boolean transition) {
		if (transition) showNewScreenWithTransition(type);
		else setNewScreen(type, animate);
	}

	@Override
	public void render() {
		super.render();
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		stage.dispose();
		super.dispose();
	}

	/**
	 * Water and bubbles: start lets them rise until the water covers the screen, then sets the new
	 * screen (MultiActionRunnable); stop lets the water rise on out and takes the actor off.
	 */
	public static class TransitionActor extends Group {
		public static final float TIME = 0.5f;
		public final MagicAlchemistUnderTheSea game;
		public final Image water;
		public final Array<Image> bubbles = new Array<>(20);

		public TransitionActor(MagicAlchemistUnderTheSea game) {
			this.game = game;
			setTouchable(Touchable.disabled);
			water = new Image(game.getSingleton().getAssets().getRegion("white"));
			water.setColor(new Color(0f, 0.2f, 0.4f, 1f));
			addActor(water);
			for (int i = 0; i < 20; i++) {
				bubbles.add(new Image(game.getSingleton().getAssets().getRegion("emitter_light")));
				addActor(bubbles.peek());
			}
		}

		public void start(SceneType type) {
			final float width = SingletonAbstract.screenWidth, height = SingletonAbstract.screenHeight;
			clearActions();
			water.clearActions();
			water.setBounds(0, -height, width, height);
			water.addAction(Actions.sequence(Actions.moveTo(0, 0, TIME, Interpolation.pow2Out), Actions.run(new MultiActionRunnable(3, game, type))));
			for (Image bubble : bubbles) {
				float size = MathUtils.random(0.03f, 0.12f) * width;
				bubble.clearActions();
				bubble.setBounds(MathUtils.random(-size / 2f, width - size / 2f), -size - MathUtils.random(height), size, size);
				bubble.addAction(Actions.moveBy(0, 2 * height + size, MathUtils.random(1.2f, 2f)));
			}
		}

		public void stop() {
			water.addAction(Actions.moveTo(0, SingletonAbstract.screenHeight, TIME, Interpolation.pow2In));
			addAction(Actions.sequence(Actions.delay(2f), Actions.removeActor()));
		}
	}
}
