package de.belladex.hasi;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;

import java.util.function.IntConsumer;

/**
 * Options screen: the game's own rows, then the portrait lock, the country, the privacy options
 * (when consent was queried) and the code field, in one scroll pane with the home button.
 */
public abstract class ScreenOptionsAbstract extends ScreenAbstract {

    public TextField codeField;
    public Vector2 codeFieldPosition;
    public Actor codeMessage;
    public Group optionsGroup;
    public final LayerCountryMenu countryMenu;
    public final float groupWidth = ButtonsAbstract.menuBounds.width;

    public ScreenOptionsAbstract(GameAbstract gameAbstract) {
        super(gameAbstract, ScreenAbstract.SceneType.SCENE_OPTIONS);
        countryMenu = new LayerCountryMenu(singleton, stage.getWidth(), stage.getHeight());
    }

    /** A text field in the game's look: clear font, round border, white cursor. */
    public static TextField createTextField(SingletonAbstract singleton, float width, float height) {
        TextField.TextFieldStyle style = new TextField.TextFieldStyle();
        style.background = new NinePatchDrawable(singleton.getAssets().getNinePatch("border_round", width, height));
        style.font = singleton.getFonts().getClearTextStyle().font;
        style.fontColor = Color.WHITE;
        style.focusedFontColor = DefinedColors.Gold;
        Sprite sprite = new Sprite(singleton.getAssets().getRegion("white"));
        sprite.setSize(SingletonAbstract.unit / 4f, height * 0.8f);
        style.cursor = new SpriteDrawable(sprite);
        TextField field = new TextField("", style);
        field.setSize(width, height);
        return field;
    }

    /**
     * A row of image buttons of which one is checked. A click checks the button through
     * ButtonCheckCallable SELECT_BUTTON and hands its index to onSelect.
     */
    public Group createButtonList(String[] regions, int selected, final IntConsumer onSelect) {
        final ExtendedButtonImage[] buttons = new ExtendedButtonImage[regions.length];
        Group group = new Group();
        for (int i = 0; i < regions.length; i++) {
            final int index = i;
            buttons[i] = (ExtendedButtonImage) singleton.getButtons().createImageButton(regions[i], ButtonsAbstract.buttonSize * 0.8f);
            buttons[i].setSecondCall(() -> {
                new ButtonCheckCallable(index, ButtonCheckCallable.SELECT_BUTTON, buttons).call();
                onSelect.accept(index);
                return false;
            });
            buttons[i].setX(i * ButtonsAbstract.buttonSize);
            buttons[i].changeChecked(i == selected);
            group.addActor(buttons[i]);
        }
        group.setSize(regions.length * ButtonsAbstract.buttonSize, buttons[0].getHeight());
        return group;
    }

    /** A row with the text on the left and the control on the right. */
    public Group createRow(String text, Actor control) {
        Actor label = singleton.getButtons().createStandardText(text, 0.9f, groupWidth - control.getWidth() - SingletonAbstract.spacing);
        Group row = new Group();
        row.setSize(groupWidth, Math.max(label.getHeight(), control.getHeight()));
        label.setY(row.getHeight() / 2 - label.getHeight() / 2);
        control.setPosition(groupWidth - control.getWidth(), row.getHeight() / 2 - control.getHeight() / 2);
        row.addActor(label);
        row.addActor(control);
        return row;
    }

    /** Adds the common rows after the game's rows and builds the scroll pane below topY. */
    public final void initLayer(float topY, Array<Actor> rows) {
        rows.add(createRow(singleton.getLocalString("options_portrait"), createButtonList(new String[]{"button_rotate", "button_portrait"},
                PrefsAbstract.lockPortrait ? 1 : 0, index -> {
                    PrefsAbstract.lockPortrait = index == 1;
                    singleton.getAdHandler().setToPortrait();
                })));
        rows.add(createRow(singleton.getLocalString("options_country"), countryMenu.countryLabel));
        if (singleton.getAdHandler().isConsentQueried()) {
            rows.add(createRow(singleton.getLocalString("options_privacy"), singleton.getButtons().createLabelButton(singleton.getLocalString("options_privacy_button"), () -> {
                singleton.getAdHandler().showUMP();
                return false;
            })));
        }
        // The code row and a message below it: after a code ConsentFieldListener removes the
        // message and puts the field back.
        codeField = createTextField(singleton, groupWidth * 0.4f, ButtonsAbstract.buttonSize * 0.6f);
        codeField.setTextFieldListener(new ConsentFieldListener(this));
        optionsGroup = createRow(singleton.getLocalString("options_code"), codeField);
        codeMessage = singleton.getButtons().createStandardText(singleton.getLocalString("options_code_message"), 0.8f, groupWidth);
        codeFieldPosition = new Vector2(codeField.getX(), codeField.getY());
        rows.add(optionsGroup, codeMessage);

        Actor[] buttonLayer = singleton.getButtons().buildButtonGroup(topY, rows);
        stage.addActor(buttonLayer[0]);
        stage.addActor(buttonLayer[1]);
        ExtendedButton buttonHome = singleton.getButtons().getHomeButton();
        stage.addActor(buttonHome);
        ButtonsAbstract.distributeButtonsEdges(new ExtendedButton[]{buttonHome});
        stage.addActor(countryMenu);
    }
}
