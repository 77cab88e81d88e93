package de.belladex.magicalchemist.physics;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import de.belladex.hasi.ButtonsAbstract;
import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.SingletonAbstract;
import de.belladex.magicalchemist.MultiTaskRunnable;
import de.belladex.magicalchemist.Prefs;
import de.belladex.magicalchemist.ScreenGameBase;
import de.belladex.magicalchemist.Singleton;
import de.belladex.magicalchemist.styles.StylesUnderTheSeaFrogs;

/**
 * The gravity game: objects drop onto a plate and fuse when three or more of one form touch. It
 * continues the saved gravity game when there is one (a new game has deleted it before).
 */
public class ScreenGameGravity extends ScreenGameBase {
	/** The plate's scale when not zoomed. */
	public static final float ZOOM_OUT = 0.9f;
	public final PlayfieldDataGravity data = singleton.getPlayfieldDataGravity();
	public final LayerObjectsPhysics layerObjectsPhysics;

	public ScreenGameGravity(GameAbstract game) {
		super(game, SceneType.SCENE_GAME_GRAVITY);
		Singleton.gameMode = Singleton.GAMEMODE.GRAVITY;
		if (!data.load()) data.reset();
		float width = SingletonAbstract.stageWidth - 2 * SingletonAbstract.spacing;
		float height = SingletonAbstract.stageHeight - ButtonsAbstract.buttonSize - SingletonAbstract.bottomMargin - SingletonAbstract.spacing;
		playfield.addActor(layerObjectsPhysics = new LayerObjectsPhysics(this, width, height));
		layerObjectsPhysics.setPosition(SingletonAbstract.spacing, SingletonAbstract.bottomMargin);
		showData();
		background.initGame();
		zoomPlayfield(true);
		if (singleton.getAssets().getStyle() instanceof StylesUnderTheSeaFrogs)
			((StylesUnderTheSeaFrogs) singleton.getAssets().getStyle()).startFrogsCroak(layerObjectsPhysics);
	}

	/** Scales the plate to the zoom of the preferences (from its bottom centre); touches come back afterwards. */
	@Override
	public void zoomPlayfield(boolean instantly) {
		float zoom = Prefs.zoomed ? 1 : ZOOM_OUT;
		layerObjectsPhysics.addAction(Actions.sequence(Actions.scaleTo(zoom, zoom, instantly ? 0 : 0.4f), Actions.run(new MultiTaskRunnable(this, 10))));
	}

	@Override
	public void showData() {
		layerObjectsPhysics.buildObjects();
		super.showData();
	}

	@Override
	public void saveGameData(boolean pairInControl) {
		if (layerObjectsPhysics.over) return;
		layerObjectsPhysics.storeObjects();
		data.save();
	}

	@Override
	public void goBack() {
		saveGameData(true);
		super.goBack();
	}

	@Override
	public void pause() {
		saveGameData(true);
	}

	@Override
	public void dispose() {
		super.dispose();
		layerObjectsPhysics.world.dispose();
	}
}
