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
     * @param ni_game The Game
     * @param ni_type The scene type to switch to.
     * @param ni_animate Do an animation
     */
    public SceneTransitionRunnable(
            final GameAbstract ni_game,
            final ScreenAbstract.SceneType ni_type,
            final boolean ni_animate) {
        // The argument order picks the kind. (game, type, animate) switches, (game, animate, type)
        // fades in or finishes.
        this.kind = RUNNABLE_SCREEN_SET_NEW;
        /** The game */
        this.game = ni_game;
        /** The new screen */
        this.sceneType = ni_type;
        /** Animate? */
        this.animate = ni_animate;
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
     * @param ni_game The <class>{@link GameAbstract}</class> reference
     * @param ni_animate Fade in the scene if set.
     * @param ni_type The scene type to fade in.
     */
    public SceneTransitionRunnable(
            final GameAbstract ni_game,
            final boolean ni_animate,
            final ScreenAbstract.SceneType ni_type) {
        this.kind = RUNNABLE_SCREEN_SET_TRANSITION;
        /** The game */
        this.game = ni_game;
        /** Animate? */
        this.animate = ni_animate;
        /** The new screen */
        this.sceneType = ni_type;
    }
}
