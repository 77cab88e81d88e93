package de.belladex.magicalchemist;

import java.util.concurrent.Callable;

public final class MenuNavCallable implements Callable {
    public final int mode;
    public final ScreenMenu screenMenu;
    @Override
    public Object call() {
        ScreenMenu menu;
        switch(mode) {
            // Mode 0 opens credits, 1 options, and any other value purchases. Always returns
            // false.
            case 0:
                menu=screenMenu;
                menu.selectChoice(ScreenMenu.Choices.CREDITS);
                break;
            case 1:
                menu=screenMenu;
                menu.selectChoice(ScreenMenu.Choices.OPTIONS);
                break;
            default:
                menu=screenMenu;
                menu.selectChoice(ScreenMenu.Choices.PURCHASES);
        }
        return false;
    }

    public MenuNavCallable(ScreenMenu screenMenu, int mode) {
        this.mode = mode;
        this.screenMenu = screenMenu;
    }
}
