package de.belladex.hasi;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.concurrent.Callable;

/**
 * Start button of an owned style in a <class>{@link ScreenStylesAbstract}</class>: selects the
 * style and starts a game with it and the selected background.
 */
public final class StartStyleCallback implements Callable<Boolean> {
    public final ScreenStylesAbstract screen;
    public final ExtendedButton button;
    public final DataSet data;

    public StartStyleCallback(ScreenStylesAbstract screen, ExtendedButton button, DataSet data) {
        this.screen = screen;
        this.button = button;
        this.data = data;
    }

    @Override
    public Boolean call() {
        // A second click while the game starts is ignored.
        button.setTouchable(Touchable.disabled);
        PrefsAbstract.styleOptions.put(PrefsAbstract.StyleOptions.STYLE, data.index);
        screen.startGame(PrefsAbstract.styleOptions.get(PrefsAbstract.StyleOptions.BACKGROUND), data.index);
        return false;
    }
}
