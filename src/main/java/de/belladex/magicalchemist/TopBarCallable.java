/*
 * Handles the top bar's zoom button in mode 0 and its undo button in any other mode when called.
 * Neither acts unless the game interface is touchable. It returns true only when an undo is
 * refused with a message box, otherwise false.
 */
package de.belladex.magicalchemist;

import java.util.concurrent.Callable;

public final class TopBarCallable implements Callable {
    public final int mode;
    public final TopBar bar;
    @Override
    public Object call() {
        TopBar topBar;
        Singleton s;
        ScreenGameInterface gameInterface;
        switch(mode) {
            case 0:
                topBar = bar;

                gameInterface = topBar.gameInterface;
                if(gameInterface.isTouchable()) {
                    // Zoom flips the static Prefs.zoomed flag, blocks touch, records the ZOOM
                    // achievement, zooms, and sets the button image from the new flag: zoomed
                    // shows button_dezoom.
                    Prefs.zoomed = !Prefs.zoomed;
                    gameInterface.setScreenTouchable(false);
                    s=topBar.singleton;
                    s.getAchievements().add(Achievements.REQUIREMENTLOCAL.ZOOM);
                    gameInterface.zoomPlayfield(false);
                    topBar.zoomButton.image.setRegion(s.getAssets().getRegion(Prefs.zoomed ? "button_dezoom" : "button_zoom"));
                }

                break;
            default:
                topBar = bar;

                gameInterface = topBar.gameInterface;
                if(gameInterface.isTouchable()) {
                    s=topBar.singleton;
                    Singleton.GAMEMODE gamemode = Singleton.gameMode;
                    // Missing undo data for the current mode is checked first, so a normal game
                    // with no steps shows undo_no_data even when undos are left.
                    if((gamemode == Singleton.GAMEMODE.NORMAL && s.getPlayfieldDataStd().undo.steps.isEmpty()) || (gamemode == Singleton.GAMEMODE.GRAVITY && !s.getPlayfieldDataGravity().undo.dataAvailable())) {
                        s.getMessageBox().showInfoOkBlockTouch("undo_no_data");
                        return true;
                    } else if(s.getPlayfieldDataStd().undo.undosLeft <1) {
                        s.getMessageBox().showInfoOkBlockTouch("undo_no_left");
                        return true;
                    } else {
                        gameInterface.undo();
                    }
                }
        }
        return false;
    }

    public TopBarCallable(TopBar bar, int mode) {
        this.mode = mode;
        this.bar = bar;
    }
}
