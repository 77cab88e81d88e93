package de.belladex.magicalchemist;

import com.badlogic.gdx.Gdx;

import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.PrefsAbstract;
import de.belladex.hasi.ScreenAbstract.SceneType;
import de.belladex.hasi.SetScreenRunnable;
import de.belladex.hasi.SingletonAbstract;
import de.belladex.magicalchemist.physics.PlayfieldDataGravity;

/**
 * The shared parts of the game, each built on first use, and the start of new games.
 */
public class Singleton extends SingletonAbstract {
	public enum GAMEMODE {NORMAL, GRAVITY}

	/** Games a player without purchases may start before every new game waits in the trial screen. */
	public static final int FREE_GAMES = 10;
	public static GAMEMODE gameMode = GAMEMODE.NORMAL;
	public static Singleton instance;

	public Assets assets;
	public AssetsSounds sounds;
	public ScreenHelper helper;
	public Prefs prefs;
	public MessageStage messageBox;
	public Achievements achievements;
	public Positions positions;
	public PlayfieldData playfieldDataStd;
	public PlayfieldDataGravity playfieldDataGravity;

	public static Singleton getInstance() {
		if (instance == null) instance = new Singleton();
		return instance;
	}

	@Override
	public Assets getAssets() {
		if (assets == null) assets = new AssetsUnderTheSea();
		return assets;
	}

	@Override
	public AssetsSounds getSounds() {
		if (sounds == null) sounds = new AssetsSoundsUnderTheSea();
		return sounds;
	}

	public ScreenHelper getHelper() {
		if (helper == null) helper = new ScreenHelper();
		return helper;
	}

	@Override
	public Prefs getPrefs() {
		if (prefs == null) prefs = new Prefs();
		return prefs;
	}

	@Override
	public MessageStage getMessageBox() {
		if (messageBox == null) messageBox = new MessageStage(this);
		return messageBox;
	}

	@Override
	public Achievements getAchievements() {
		if (achievements == null) achievements = new Achievements();
		return achievements;
	}

	@Override
	public Positions getPositions() {
		if (positions == null) positions = new Positions();
		return positions;
	}

	/** The data of the game mode being played. */
	public PlayfieldData getPlayfieldData() {
		return gameMode == GAMEMODE.GRAVITY ? getPlayfieldDataGravity() : getPlayfieldDataStd();
	}

	public PlayfieldData getPlayfieldDataStd() {
		if (playfieldDataStd == null) playfieldDataStd = new PlayfieldData();
		return playfieldDataStd;
	}

	public PlayfieldDataGravity getPlayfieldDataGravity() {
		if (playfieldDataGravity == null) playfieldDataGravity = new PlayfieldDataGravity();
		return playfieldDataGravity;
	}

	/**
	 * The scene of a new normal game in place of the saved one. Once the free games are played, a
	 * player who bought nothing waits in the trial screen first. A try of a style passes no trial
	 * and keeps the saved game: it starts on a new field (SCENE_GAME_INSTANTLY) that is not stored.
	 */
	public SceneType getNewGameScene() {
		gameMode = GAMEMODE.NORMAL;
		if (isTestPhase) return SceneType.SCENE_GAME_INSTANTLY;
		if (PrefsAbstract.gamesStarted >= FREE_GAMES && !getPurchases().isAdfree()) return SceneType.SCENE_TRIAL;
		getPlayfieldDataStd().deleteSave();
		return SceneType.SCENE_GAME;
	}

	public void startNewGame(boolean withTransition) {
		showScene(getNewGameScene(), withTransition);
	}

	/** A new gravity game in place of the saved one. */
	public void startNewGameGravity(boolean withTransition) {
		gameMode = GAMEMODE.GRAVITY;
		getPlayfieldDataGravity().reset();
		showScene(SceneType.SCENE_GAME_GRAVITY, withTransition);
	}

	/** Without transition the screen is set on the render thread's next turn. */
	public void showScene(SceneType type, boolean withTransition) {
		GameAbstract game = (GameAbstract) Gdx.app.getApplicationListener();
		if (withTransition) game.showNewScreenWithTransition(type);
		else Gdx.app.postRunnable(new SetScreenRunnable(game, type, SetScreenRunnable.RUNNABLE_SCREEN_SET_NEW));
	}
}
