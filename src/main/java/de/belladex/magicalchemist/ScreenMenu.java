package de.belladex.magicalchemist;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import de.belladex.hasi.ExtendedButton;
import de.belladex.hasi.ExtendedButtonLabel;
import de.belladex.hasi.ExtendedLabel;
import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.ScreenAbstract;

/**
 * Base of the main menu. It keeps the menu buttons and the state the version's menu reads, and
 * turns a choice into its screen through MultiActionRunnable mode 1.
 */
public abstract class ScreenMenu extends ScreenAbstract {
    /**
     * The order is the ordinal order MultiActionRunnable mode 1 reads.
     */
    public enum Choices {OPTIONS, HIGHSCORES, CREDITS, TUTORIAL, NEWGAME, CONTINUE, STYLES, TIPS, PURCHASES, GRAVITYCONTINUE, GRAVITYNEWGAME}

    /** The first menu of the session plays the intro. */
    public static boolean introPending = true;
    /** Set once a first-run hint was answered, so a session shows no more than one. */
    public static boolean messageShown;
    public static ExtendedButton stylesButton, creditsButton, optionsButton, purchaseButton;

    public final Singleton singleton;
    public Group headlineGroup, choiceGroup;
    public ExtendedButton continueButton, gravityButton, highscoresButton, tutorialButton, tipsButton;
    /** The buttons of the two game slots; a long press turns them into their new-game choice. */
    public ExtendedButton newGameButton, gravityNewGameButton;
    /** Containers of the update badge and the new-style hint (MultiTaskRunnable 3). */
    public ExtendedButton updateContainer, styleContainer;
    public Array<Actor> topRow, bottomRow;
    public float buttonBaseY;
    public boolean canContinue, hasSave, hasGravitySave, newGamePending, gravityNewGamePending;

    public ScreenMenu(GameAbstract game) {
        super(game, SceneType.SCENE_MENU);
        this.singleton = Singleton.getInstance();
        ScreenStyles.endTestPhase();
        this.hasSave = singleton.getPlayfieldDataStd().hasSave();
        this.hasGravitySave = singleton.getPlayfieldDataGravity().hasSave();
        this.canContinue = hasSave;
    }

    public abstract ExtendedButtonLabel createLabel(String text);

    /**
     * A label button for the choice. The text "menu_&lt;choice&gt;" holds the label and, on a
     * second line, the sub-label, an actor named "BUTTONSUBLABEL", one line under the label;
     * the button's maximum width takes it in, so buttons placed by it side by side keep apart.
     */
    public ExtendedButton createMenuButton(Choices choice) {
        String[] text = singleton.getStringVersion(singleton.getLocalString("menu_" + choice.name().toLowerCase())).split("\n");
        ExtendedButtonLabel button = createLabel(text[0]);
        ExtendedLabel subLabel = new ExtendedLabel(text.length > 1 ? text[1] : "", singleton.getFonts().getStandardTextStyle(), button.getMaxWidth(), singleton.getFonts().getScale() * 0.8f);
        subLabel.label.setWrap(false);
        subLabel.shrinkToLabelSize();
        button.maxWidth = Math.max(button.maxWidth, subLabel.getWidth());
        subLabel.setName("BUTTONSUBLABEL");
        subLabel.setAlignment(Align.center);
        subLabel.setTouchable(Touchable.disabled);
        subLabel.setPosition((button.getWidth() - subLabel.getWidth()) / 2f, -subLabel.getHeight());
        button.addActor(subLabel);
        button.setSecondCall(new MenuChoiceCallable(this, choice, 0));
        switch (choice) {
            case CONTINUE:
            case NEWGAME:
                newGameButton = button;
                break;
            case GRAVITYCONTINUE:
            case GRAVITYNEWGAME:
                gravityNewGameButton = button;
                break;
            case STYLES:
                styleContainer = button;
                break;
            case TIPS:
                updateContainer = button;
                break;
            default:
                break;
        }
        return button;
    }

    /**
     * Switches the game slot button of the choice to it (label and action), e.g. continue to new
     * game. The sub-label is the caller's.
     */
    public void setChoice(Choices choice) {
        ExtendedButton button = choice == Choices.CONTINUE || choice == Choices.NEWGAME ? newGameButton : gravityNewGameButton;
        ExtendedLabel label = button.label;
        label.setText(singleton.getStringVersion(singleton.getLocalString("menu_" + choice.name().toLowerCase())).split("\n")[0]);
        label.shrinkToLabelSize();
        label.setX((button.getWidth() - label.getWidth()) / 2f);
        button.setSecondCall(new MenuChoiceCallable(this, choice, 0));
    }

    /**
     * Leaves the menu for the choice after the button's pulse; touches are off meanwhile.
     */
    public void selectChoice(Choices choice) {
        stage.getRoot().setTouchable(Touchable.disabled);
        stage.addAction(Actions.sequence(Actions.delay(0.2f), Actions.run(new MultiActionRunnable(1, this, choice)), Actions.touchable(Touchable.enabled)));
    }

    @Override
    public void messageReceiver(String answer) {
        // A first-run hint answered with OK counts as shown.
        if (!answer.startsWith("hint_message_") || !answer.endsWith("#OK")) return;
        singleton.getPrefs().hintsShown.put(Prefs.HintsEntries.valueOf(answer.substring(13, answer.length() - 3)), true);
        singleton.getPrefs().save();
        singleton.getMessageBox().hintArrow.clearActions();
        singleton.getMessageBox().hintArrow.setVisible(false);
        messageShown = true;
    }

    @Override
    public void goBack() {
        Gdx.app.exit();
    }
}
