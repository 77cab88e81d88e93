package de.belladex.hasi;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

/**
 * A screen of the game on its own stage, one world unit per pixel.
 */
public abstract class ScreenAbstract implements Screen {
    public enum SceneType {
        SCENE_LOADING, SCENE_MENU, SCENE_GAME, SCENE_GAME_INSTANTLY, SCENE_GAME_GRAVITY,
        SCENE_TUTORIAL, SCENE_OPTIONS, SCENE_HIGHSCORE, SCENE_CHECKSCORES, SCENE_CREDITS, SCENE_TIPS, SCENE_STYLES,
        SCENE_PURCHASE, SCENE_PROMOTION, SCENE_TRIAL, SCENE_INTERSTITIAL, SCENE_PARENTALGATE
    }

    public final GameAbstract game;
    public final Stage stage;
    public SingletonAbstract singleton;
    public SceneType sceneType;
    /** While paused the stage is drawn but does not act. */
    public boolean paused;

    public ScreenAbstract(GameAbstract game, SceneType type) {
        this.game = game;
        this.sceneType = type;
        this.singleton = game.getSingleton();
        this.stage = new Stage(new ScreenViewport(), game.batch);
    }

    /** Gets the answer of a message box button, like "undo#OK". */
    public void messageReceiver(String answer) {
    }

    public void goBack() {
        game.showNewScreenWithTransition(SceneType.SCENE_MENU);
    }

    public void setPause(boolean pause) {
        paused = pause;
    }

    /** Called once the screen has faded in. */
    public void screenTransitionFinish() {
    }

    public void addActor(Actor actor) {
        stage.addActor(actor);
    }

    @Override
    public void render(float delta) {
        if (!paused) stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
