package de.belladex.hasi;

import java.util.concurrent.Callable;

/**
 * Button actions of a <class>{@link ParentalGate}</class>, using:
 * - {@link #BACK_TO_MENU}: returns to the menu
 * - {@link #CLEAR_CODE}: resets the entered code
 */
public final class ParentalGateCallable implements Callable<Boolean> {
    /** Return to the menu */
    public static final int BACK_TO_MENU = 0x00;
    /** Reset current gate code; also used for every other kind. */
    public static final int CLEAR_CODE = 0x01;
    /**
     * The target anchor
     */
    public final ParentalGate gate;
    /**
     * The kind
     */
    public final int kind;

    /**
     * @param gate The parental gate
     * @param kind The kind of call
     */
    public ParentalGateCallable(
            final ParentalGate gate,
            final int kind) {
        // 0 returns to the menu; any other value clears the code.
        this.kind = kind;
        this.gate = gate;
    }

    @Override
    public final Boolean call() {
        switch (this.kind) {
        case BACK_TO_MENU:
            // Goes through the gate's game with a transition; the code is left unchanged.
            this.gate.game.showNewScreenWithTransition(ScreenAbstract.SceneType.SCENE_MENU);
            return false;

        case CLEAR_CODE:
        default:
            // The code is emptied before the display so that both show the same state.
            this.gate.code = "";
            this.gate.updateDisplay("");
            return false;
        }
    }
}
