package de.belladex;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.nio.IntBuffer;
import java.util.function.BooleanSupplier;

import de.belladex.hasi.AdHandler;
import de.belladex.hasi.MessageStageAbstract;
import de.belladex.hasi.PrefsAbstract;
import de.belladex.hasi.SingletonAbstract;
import de.belladex.hasi.NativeTextView;
import de.belladex.hasi.ParentalGate;
import de.belladex.hasi.ScreenAbstract;
import de.belladex.magicalchemist.MagicAlchemistUnderTheSea;
import de.belladex.magicalchemist.ScreenMenu;
import de.belladex.magicalchemist.Singleton;
import de.belladex.magicalchemistunderthesea.DesktopAdHandler;
import de.belladex.magicalchemistunderthesea.DesktopNativeTextView;

/**
 * Test helper: runs the game in libGDX's headless backend on the test thread, frame by frame, with
 * a GL stand-in (a Mockito GL20 whose shaders compile and whose frame buffers are complete) and a
 * 540 x 960 portrait window at 20 frames per second.
 */
public final class GameHarness {
    public static final float DELTA = 0.05f;
    public final HeadlessApplication app;
    public final MagicAlchemistUnderTheSea game;

    static final class App extends HeadlessApplication {
        App(ApplicationListener listener, HeadlessApplicationConfiguration config) { super(listener, config); }
        @Override protected void mainLoop() { } // the test thread drives the frames
    }

    public GameHarness() {
        this(new DesktopAdHandler(), new DesktopNativeTextView());
    }

    /** The game with the given platform objects, as a launcher hands them (Android ones under Robolectric). */
    public GameHarness(AdHandler adHandler, NativeTextView nativeTextView) {
        // a game of its own: the statics an earlier game of this JVM left behind start afresh
        Singleton.instance = null;
        Singleton.gameMode = Singleton.GAMEMODE.NORMAL;
        ScreenMenu.introPending = true;
        ScreenMenu.messageShown = MessageStageAbstract.busy = SingletonAbstract.isTestPhase = ParentalGate.passed = false;
        ScreenMenu.creditsButton = null;
        PrefsAbstract.pendingTransitions = 0;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = "target/test-prefs/" + System.nanoTime() + "/";
        game = new MagicAlchemistUnderTheSea(adHandler, nativeTextView);
        app = new App(game, config);
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(i -> { ((IntBuffer) i.getArgument(2)).put(0, 1); return null; }).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
        doAnswer(i -> { ((IntBuffer) i.getArgument(2)).put(0, 1); return null; }).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
        when(gl.glCheckFramebufferStatus(anyInt())).thenReturn(GL20.GL_FRAMEBUFFER_COMPLETE);
        Gdx.gl = Gdx.gl20 = gl;
        Graphics graphics = mock(Graphics.class, RETURNS_DEEP_STUBS);
        when(graphics.getWidth()).thenReturn(540);
        when(graphics.getHeight()).thenReturn(960);
        when(graphics.getBackBufferWidth()).thenReturn(540);
        when(graphics.getBackBufferHeight()).thenReturn(960);
        when(graphics.getDeltaTime()).thenReturn(DELTA);
        when(graphics.getDensity()).thenReturn(1f);
        when(graphics.getPpiX()).thenReturn(160f);
        when(graphics.getPpiY()).thenReturn(160f);
        when(graphics.getGL20()).thenReturn(gl);
        Gdx.graphics = graphics;
        game.create();
        game.resize(540, 960);
    }

    /** Runs posted runnables and renders, as the application loop does, n times. */
    public GameHarness step(int frames) {
        for (int i = 0; i < frames; i++) {
            app.executeRunnables();
            game.render();
        }
        return this;
    }

    /** Steps until the condition holds; fails after max frames. */
    public GameHarness until(BooleanSupplier condition, int maxFrames) {
        for (int i = 0; i < maxFrames && !condition.getAsBoolean(); i++) step(1);
        if (!condition.getAsBoolean()) throw new AssertionError("condition not reached in " + maxFrames + " frames; screen " + game.screen);
        return this;
    }

    public GameHarness untilScene(ScreenAbstract.SceneType type) {
        return until(() -> game.screen != null && game.screen.sceneType == type && !game.transitionRunning, 600);
    }

    /** Touches the actor's centre through its stage, as a finger would. */
    public GameHarness tap(Actor actor) {
        Stage stage = actor.getStage();
        Vector2 v = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2f, actor.getHeight() / 2f));
        stage.stageToScreenCoordinates(v);
        stage.touchDown((int) v.x, (int) v.y, 0, 0);
        stage.touchUp((int) v.x, (int) v.y, 0, 0);
        return step(1);
    }
}
