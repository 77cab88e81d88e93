package de.belladex.hasi;

import com.badlogic.gdx.Gdx;

/**
 * Posts the setting of a new screen to the render thread and sets it there.
 *
 */
public final class SetScreenRunnable implements Runnable {
    /** Internal base parent. */
    public final GameAbstract game;
    /** The scene to set. */
    public final ScreenAbstract.SceneType sceneType;
    /** The kind of run. */
    public final int kind;

    /** Post the setting to the render thread. */
    public static final int RUNNABLE_SCREEN_POST = 0x00;
    /** Set the new screen; also used for every other kind. */
    public static final int RUNNABLE_SCREEN_SET_NEW = 0x01;

    /**
     * The default constructor.
     *
     * @param game The Game
     * @param sceneType The scene type to set
     * @param kind The kind of run
     */
    public SetScreenRunnable (
            final GameAbstract game,
            final ScreenAbstract.SceneType sceneType,
            final int kind
            ) {
        // Callers pass RUNNABLE_SCREEN_POST to post or any other value to set
        // directly.
        this.kind = kind;
        // The game
        this.game = game;
        // The new screen
        this.sceneType = sceneType;
    }

    @Override
    public final void run() {
        switch (this.kind) {
        case RUNNABLE_SCREEN_POST:
            GameAbstract game = this.game;
            // Re-posts itself with the set kind, so setNewScreen runs later on the render thread
            // through Gdx.app.postRunnable.
            Gdx.app.postRunnable(new SetScreenRunnable(game, this.sceneType, RUNNABLE_SCREEN_SET_NEW));
        break;

        case RUNNABLE_SCREEN_SET_NEW:
        default:
            // The new screen is always set with true as the second argument.
            this.game.setNewScreen(this.sceneType, true);
            break;
        }
    }
}
