package de.belladex.hasi;

/**
 * Switches to a scene or finishes a scene transition of a <class>{@link GameAbstract}</class>.
 *
 */
public final class SceneTransitionRunnable implements Runnable {
    /**
     * Internal base parent.
     */
    public final GameAbstract game;
    /**
     * The scene to set.
     */
    public final ScreenAbstract.SceneType sceneType;
    /**
     * Decide whether to animate.
     */
    public final boolean animate;
    /**
     * The kind of run.
     */
    public final int kind;
    /**
     * Switch to the scene.
     */
    private static final int RUNNABLE_SCREEN_SET_NEW = 0x00;
    /**
     * Fade in the scene or finish the transition.
     */
    private static final int RUNNABLE_SCREEN_SET_TRANSITION = 0x01;

    /**
     * The default constructor.
     *
     * @param game The Game
     * @param sceneType The scene type to switch to.
     * @param animate Do an animation
     */
    public SceneTransitionRunnable(
            final GameAbstract game,
            final ScreenAbstract.SceneType sceneType,
            final boolean animate) {
        // The argument order picks the kind. (game, type, animate) switches, (game, animate, type)
        // fades in or finishes.
        this.kind = RUNNABLE_SCREEN_SET_NEW;
        /** The game */
        this.game = game;
        /** The new screen */
        this.sceneType = sceneType;
        /** Animate? */
        this.animate = animate;
    }

    @Override
    public final void run() {
        switch (this.kind) {

        case RUNNABLE_SCREEN_SET_NEW:
            // The animate flag is handed on to switchScreen unchanged.
            this.game.switchScreen(this.sceneType, this.animate);
            break;

        case RUNNABLE_SCREEN_SET_TRANSITION:
        default:
            GameAbstract game = this.game;
            // Only the animated path uses sceneType. Without animation the current screen finishes
            // its transition, so game.screen must not be null.
            if(this.animate) {
                game.fadeIn(this.sceneType);
            } else {
                game.screen.screenTransitionFinish();
            }
            break;
        }
    }

    /**
     * The alternative constructor, fading in the scene or finishing the transition.
     *
     * @param game The <class>{@link GameAbstract}</class> reference
     * @param animate Fade in the scene if set.
     * @param sceneType The scene type to fade in.
     */
    public SceneTransitionRunnable(
            final GameAbstract game,
            final boolean animate,
            final ScreenAbstract.SceneType sceneType) {
        this.kind = RUNNABLE_SCREEN_SET_TRANSITION;
        /** The game */
        this.game = game;
        /** Animate? */
        this.animate = animate;
        /** The new screen */
        this.sceneType = sceneType;
    }
}
