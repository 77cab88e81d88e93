package de.belladex.hasi;

import com.badlogic.gdx.math.Rectangle;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;

/**
 * Highscore screen: shows the local list of listModus in the native text view (the player's entry
 * highlighted by toHTML) inside listBounds, and hides the view when the screen is left.
 */
public abstract class ScreenHighscoresAbstract extends ScreenAbstract {

    public enum ListModus {LOCAL, LOCALGRAVITY}

    public static ListModus listModus = ListModus.LOCAL;

    /** Where the list shows; the game screen may change it before the first frame. */
    public final Rectangle listBounds = new Rectangle(ButtonsAbstract.menuBounds);

    public ScreenHighscoresAbstract(GameAbstract gameAbstract) {
        super(gameAbstract, ScreenAbstract.SceneType.SCENE_HIGHSCORE);
        // Shown on the first frame, when this is the game's current screen.
        stage.addAction(run(() -> showList(listModus)));
    }

    public void showList(ListModus modus) {
        listModus = modus;
        String text = new LocalHighscores().getListText(modus == ListModus.LOCALGRAVITY);
        if (text.isEmpty()) text = singleton.getLocalString("highscores_empty");
        final NativeTextView textView = singleton.getNativeTextView();
        textView.setBounds(listBounds);
        textView.showText(textView.toHTML(text));
    }

    @Override
    public void hide() {
        super.hide();
        singleton.getNativeTextView().hide();
    }
}
