package de.belladex.hasi;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

/**
 * The application listener: builds the singleton, shows the screens with their fade transitions and
 * draws the message box on its own stage above the current screen.
 */
public abstract class GameAbstract implements ApplicationListener {
    /** Seconds of the fade out and of the fade in of a screen change. */
    public static final float FADE_TIME = 0.25f;

    public final AdHandler adHandler;
    public final NativeTextView nativeTextView;
    public ScreenAbstract screen;
    public boolean transitionRunning;
    /** Shared by every stage of the game. */
    public Batch batch;
    /** Holds the message box, drawn above and asked for input before the screen. */
    public Stage messageStage;
    public final InputMultiplexer input = new InputMultiplexer();
    /** The back key (and escape on desktop) goes back from the current screen. */
    public final InputAdapter keys = new InputAdapter() {
        @Override
        public boolean keyDown(int keycode) {
            if (keycode != Input.Keys.BACK && keycode != Input.Keys.ESCAPE) return false;
            if (screen != null && !transitionRunning && !MessageStageAbstract.busy) {
                Gdx.app.postRunnable(new MiscTaskRunnable(screen, MiscTaskRunnable.GO_BACK));
            }
            return true;
        }
    };

    public GameAbstract(AdHandler adHandler, NativeTextView nativeTextView) {
        this.adHandler = adHandler;
        this.nativeTextView = nativeTextView;
    }

    public abstract SingletonAbstract getSingleton();

    /** Builds the screen of the type. */
    public abstract ScreenAbstract createScreen(ScreenAbstract.SceneType type);

    public ScreenAbstract getScreen() {
        return screen;
    }

    @Override
    public void create() {
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        SingletonAbstract.initMetrics(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch = new SpriteBatch();
        final SingletonAbstract singleton = getSingleton();
        singleton.adHandler = adHandler;
        singleton.nativeTextView = nativeTextView;
        singleton.getPrefs().load();
        // consent and ads start once the singleton hands out the handler
        if (adHandler != null) adHandler.init();
        singleton.getAssets().loadStartAssets();
        messageStage = new Stage(new ScreenViewport(), batch);
        messageStage.addActor(singleton.getMessageBox());
        if (nativeTextView != null) nativeTextView.init();
        showScreen(ScreenAbstract.SceneType.SCENE_LOADING, false);
    }

    /**
     * Fades the current screen out and then switches to the new one, which fades in.
     */
    public void showNewScreenWithTransition(ScreenAbstract.SceneType type) {
        if (transitionRunning) return;
        if (screen == null) {
            showScreen(type, true);
            return;
        }
        transitionRunning = true;
        final Group root = screen.stage.getRoot();
        root.setTouchable(Touchable.disabled);
        root.addAction(Actions.sequence(Actions.fadeOut(FADE_TIME), Actions.run(new SceneTransitionRunnable(this, type, true))));
    }

    /** Shows the screen without fading the current one out. */
    public void showScreen(ScreenAbstract.SceneType type, boolean animate) {
        transitionRunning = true;
        switchScreen(type, animate);
    }

    /**
     * Closes the messages and the native text of the old screen, then sets the new screen; with
     * animate on the render thread's next turn, so the old stage is not disposed while it acts.
     */
    public void switchScreen(ScreenAbstract.SceneType type, boolean animate) {
        getSingleton().getMessageBox().hideAll();
        if (nativeTextView != null) nativeTextView.hide();
        if (animate) {
            new SetScreenRunnable(this, type, SetScreenRunnable.RUNNABLE_SCREEN_POST).run();
        } else {
            setNewScreen(type, false);
        }
    }

    /**
     * Disposes the old screen and creates the new one. With animate the new screen fades in; the
     * transition finishes (MiscTaskRunnable TRANSITION_FINISH) after the fade or at once.
     */
    public void setNewScreen(ScreenAbstract.SceneType type, boolean animate) {
        transitionRunning = true;
        if (screen != null) {
            screen.hide();
            screen.dispose();
        }
        final SingletonAbstract singleton = getSingleton();
        singleton.dataSets.update(singleton.getPurchases());
        screen = createScreen(type);
        screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        screen.show();
        input.clear();
        input.addProcessor(keys);
        input.addProcessor(messageStage);
        input.addProcessor(screen.stage);
        Gdx.input.setInputProcessor(input);
        if (animate) {
            fadeIn(type);
        } else {
            Gdx.app.postRunnable(new MiscTaskRunnable(this, MiscTaskRunnable.TRANSITION_FINISH));
        }
    }

    /**
     * Fades the new screen (of the type) in; the transition finishes after it.
     */
    public void fadeIn(ScreenAbstract.SceneType type) {
        if (screen == null) return;
        final Group root = screen.stage.getRoot();
        root.getColor().a = 0f;
        root.addAction(Actions.sequence(Actions.fadeIn(FADE_TIME), Actions.run(new MiscTaskRunnable(this, MiscTaskRunnable.TRANSITION_FINISH))));
    }

    @Override
    public void render() {
        // a long frame (loading, a new screen) is taken as a short one, so no animation jumps
        final float delta = Math.min(Gdx.graphics.getDeltaTime(), 1 / 20f);
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (screen != null) screen.render(delta);
        messageStage.act(delta);
        messageStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        messageStage.getViewport().update(width, height, true);
        if (screen != null) screen.resize(width, height);
    }

    @Override
    public void pause() {
        if (screen != null) screen.pause();
        getSingleton().getPrefs().save();
    }

    @Override
    public void resume() {
        if (screen != null) screen.resume();
    }

    @Override
    public void dispose() {
        if (screen != null) screen.dispose();
        messageStage.dispose();
        batch.dispose();
        Shaders.dispose();
    }
}
