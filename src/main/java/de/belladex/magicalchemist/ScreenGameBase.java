package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.LayerAds;
import de.belladex.hasi.ScreenAbstract;
import de.belladex.hasi.ScreenCheckScoresAbstract;
import de.belladex.hasi.SingletonAbstract;

/**
 * What the game screens of both modes share. The stage holds, bottom to top: the background, the
 * playfield group (the mode's field goes into it), info, emitters, score, top bar, the actor
 * that runs the timed actions and the banner layer.
 */
public abstract class ScreenGameBase extends ScreenAbstract implements ScreenGameInterface {
	public final Singleton singleton = Singleton.getInstance();
	public final GameBackgroundAbstract background;
	public final Group playfield = new Group();
	public final Actor actionTimer = new Actor();
	public TopBar topBar;
	public LayerEmitter layerEmitter;
	public LayerScore layerScore;
	public LayerInfo layerInfo;
	public boolean touchable;

	public ScreenGameBase(GameAbstract game, SceneType type) {
		super(game, type);
		background = singleton.getAssets().createBackground();
		stage.addActor(background);
		stage.addActor(playfield);
		stage.addActor(layerInfo = new LayerInfo(this));
		stage.addActor(layerEmitter = new LayerEmitter());
		stage.addActor(layerScore = new LayerScore());
		stage.addActor(topBar = new TopBar(this));
		stage.addActor(actionTimer);
		stage.addActor(new LayerAds(singleton));
	}

	@Override
	public LayerEmitter getLayerEmitter() {
		return layerEmitter;
	}

	@Override
	public Stage getStage() {
		return stage;
	}

	@Override
	public boolean isTouchable() {
		return touchable;
	}

	@Override
	public void setScreenTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	/** Shows score, info object and background of the mode's data; the mode's screen adds its field. */
	public void showData() {
		layerScore.setScore(singleton.getPlayfieldData().score);
		layerInfo.refreshDelayed(0);
		playfieldToBlack(true, true);
	}

	/** Takes the data back to the snapshot before the last drop; the undos left are those of the normal game. */
	@Override
	public void undo() {
		singleton.getPlayfieldData().undo.restore();
		PlayfieldData std = singleton.getPlayfieldDataStd();
		std.undoSystem.counter = --std.undo.undosLeft;
		singleton.getAchievements().add(Achievements.REQUIREMENTLOCAL.UNDO);
		showData();
		new MultiTaskRunnable(topBar, 11).run();
		saveGameData(true);
	}

	/** Saves the running game of the mode; the normal and the gravity screen do. */
	public void saveGameData(boolean pairInControl) {
	}

	/**
	 * Hands the score to the check scores screen (scoreGravity -1 in the normal mode), deletes the
	 * save (a try keeps the player's) and goes there after the game over message.
	 */
	public void gameOver() {
		setScreenTouchable(false);
		background.gameOver();
		singleton.getSounds().playEndSound();
		PlayfieldData data = singleton.getPlayfieldData();
		ScreenCheckScoresAbstract.score = data.score;
		ScreenCheckScoresAbstract.scoreGravity = Singleton.gameMode == Singleton.GAMEMODE.GRAVITY ? data.score : -1;
		if (!SingletonAbstract.isTestPhase) data.deleteSave();
		singleton.getMessageBox().showInfoNoTouch("message_gameover");
		actionTimer.addAction(Actions.sequence(Actions.delay(3f), Actions.run(() -> game.showNewScreenWithTransition(SceneType.SCENE_CHECKSCORES))));
	}

	public void playfieldToBlack(boolean completely, boolean initial) {
		background.playfieldToBlack(completely, initial);
	}

	public void showHeadlineEmitter(int type) {
		background.showHeadlineEmitter(type);
	}

	public void showFusionSpecial(boolean completely, float x, float y, int typeIndex, int retort, int combofactor, float screenShake) {
		background.showFusionSpecial(completely, x, y, typeIndex, retort, combofactor, screenShake);
	}

	@Override
	public void render(float delta) {
		background.renderShader(stage.getBatch(), delta);
		super.render(delta);
	}
}
