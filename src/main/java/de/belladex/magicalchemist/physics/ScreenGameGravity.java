package de.belladex.magicalchemist.physics;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import de.belladex.hasi.ButtonsAbstract;
import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.SingletonAbstract;
import de.belladex.magicalchemist.Achievements;
import de.belladex.magicalchemist.MultiTaskRunnable;
import de.belladex.magicalchemist.PlayfieldData;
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
		layerObjectsPhysics.buildObjects();
		layerScore.setScore(data.score);
		playfieldToBlack(true, true);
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

	/** Takes the plate back to the snapshot before the last drop; the undos left are those of the normal game. */
	@Override
	public void undo() {
		data.undo.restore();
		PlayfieldData std = singleton.getPlayfieldDataStd();
		std.undoSystem.counter = --std.undo.undosLeft;
		singleton.getAchievements().add(Achievements.REQUIREMENTLOCAL.UNDO);
		layerObjectsPhysics.buildObjects();
		layerScore.setScore(data.score);
		playfieldToBlack(true, true);
		new MultiTaskRunnable(topBar, 11).run();
		saveGameData(true);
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
		singleton.getAchievements().add(Achievements.REQUIREMENTLOCAL.GOHOME);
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
