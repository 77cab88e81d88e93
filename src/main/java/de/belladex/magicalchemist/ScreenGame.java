package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.SingletonAbstract;

/**
 * The normal game: SCENE_GAME continues a saved game when there is one, every other scene starts a
 * new one. In SCENE_TUTORIAL the tutorial plays: the player's touches and saving are off. A try
 * of a style (test phase) is not saved.
 */
public abstract class ScreenGame extends ScreenGameBase {
	public final PlayfieldData data = singleton.getPlayfieldDataStd();
	public final LayerObjects objectsLayer;
	public final Sidebar sidebar;

	public ScreenGame(GameAbstract game, SceneType type) {
		super(game, type);
		Singleton.gameMode = Singleton.GAMEMODE.NORMAL;
		if (type != SceneType.SCENE_GAME || !data.load()) data.reset();
		playfield.addActor(objectsLayer = createObjectsLayer());
		playfield.addActor(sidebar = new Sidebar(this));
		// the background was built before the data was loaded
		showData();
		showHeadlineEmitter(data.getMaxform());
		background.initGame();
		zoomPlayfield(true);
		if (type == SceneType.SCENE_GAME) {
			playfield.getColor().a = 0;
			playfield.addAction(Actions.fadeIn(0.5f));
		}
	}

	public abstract LayerObjects createObjectsLayer();

	public abstract BigObject createBigObject(float y);

	/** Touches come back after the delay (none in the tutorial). */
	public void iAmNotBusyAnymore(float delay) {
		actionTimer.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new MultiTaskRunnable(this, 9))));
	}

	@Override
	public void setScreenTouchable(boolean touchable) {
		super.setScreenTouchable(touchable && sceneType != SceneType.SCENE_TUTORIAL);
	}

	@Override
	public void saveGameData(boolean pairInControl) {
		if (sceneType == SceneType.SCENE_TUTORIAL || SingletonAbstract.isTestPhase) return;
		objectsLayer.writeData(data, !pairInControl);
		data.save();
	}

	@Override
	public void gameOver() {
		if (sceneType == SceneType.SCENE_TUTORIAL) game.showNewScreenWithTransition(SceneType.SCENE_MENU);
		else super.gameOver();
	}

	/** A new highest form flies as a big object from the fusion to the info object. */
	@Override
	public void showFusionSpecial(boolean completely, float x, float y, int typeIndex, int retort, int combofactor, float screenShake) {
		super.showFusionSpecial(completely, x, y, typeIndex, retort, combofactor, screenShake);
		if (!completely) return;
		createBigObject(y).fly(layerInfo.infoObject);
		sidebar.resetObject(sidebar.objects.get(retort - 1), 2f);
	}

	/**
	 * Scales the field to the zoom of the preferences (bottom centred when zoomed, at the right
	 * beside the sidebar when not); touches come back afterwards.
	 */
	@Override
	public void zoomPlayfield(boolean instantly) {
		float zoom = singleton.getPositions().getZoomValue(), duration = instantly ? 0 : 0.4f;
		float width = objectsLayer.playFieldContainer.getWidth();
		float x = Prefs.zoomed ? (SingletonAbstract.stageWidth - width * zoom) / 2f : SingletonAbstract.stageWidth - width - SingletonAbstract.spacing;
		objectsLayer.playFieldContainer.addAction(Actions.parallel(Actions.scaleTo(zoom, zoom, duration), Actions.moveTo(x, SingletonAbstract.bottomMargin, duration)));
		sidebar.show(!Prefs.zoomed, duration);
		iAmNotBusyAnymore(duration);
	}

	@Override
	public void showData() {
		objectsLayer.readData(data);
		sidebar.refresh();
		super.showData();
	}

	@Override
	public void messageReceiver(String answer) {
		if (answer.equals("TESTPHASE#OK")) game.showNewScreenWithTransition(SceneType.SCENE_STYLES);
	}

	/** A drop under way plays on to its end, where it is saved, before the game is left. */
	@Override
	public void goBack() {
		while (!touchable && actionTimer.hasActions()) actionTimer.act(1f);
		if (touchable) saveGameData(true);
		super.goBack();
	}

	@Override
	public void pause() {
		if (touchable) saveGameData(true);
	}
}
