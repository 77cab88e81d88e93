/*
 * Selects one menu choice when called: mode 0 picks CREDITS, mode 1 OPTIONS and any other mode
 * PURCHASES, and the call always returns false.
 */
package de.belladex.magicalchemist;

import java.util.concurrent.Callable;

public final class MenuNavCallable implements Callable {
    public final int mode;
    public final ScreenMenu screenMenu;
    @Override
    public Object call() {
        switch(mode) {
            case 0:
                screenMenu.selectChoice(ScreenMenu.Choices.CREDITS);
                break;
            case 1:
                screenMenu.selectChoice(ScreenMenu.Choices.OPTIONS);
                break;
            default:
                screenMenu.selectChoice(ScreenMenu.Choices.PURCHASES);
        }
        return false;
    }

    public MenuNavCallable(ScreenMenu screenMenu, int mode) {
        this.mode = mode;
        this.screenMenu = screenMenu;
    }
}
