package de.belladex.hasi;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

/**
 * Gate in front of purchases: the player enters three digits that are shown as words, e.g.
 * "four seven two". A right code opens nextScene, goes on with the purchase of option and keeps
 * the gate open for the session; a wrong one is cleared after half a second.
 */
public class ParentalGate extends ScreenAbstract {

    public static ScreenAbstract.SceneType nextScene = ScreenAbstract.SceneType.SCENE_PURCHASE;
    public static PurchasesAbstract.PurchaseOptions option;
    public static boolean passed;

    public String code = "";
    public final String task;
    public final Label display;

    public ParentalGate(GameAbstract gameAbstract) {
        super(gameAbstract, ScreenAbstract.SceneType.SCENE_PARENTALGATE);
        // "gate_digit_words" lists the words of 0 to 9, separated by ','.
        final String[] words = singleton.getLocalString("gate_digit_words").split(",");
        String digits = "";
        String taskText = singleton.getLocalString("gate_task");
        for (int i = 0; i < 3; i++) {
            final int digit = MathUtils.random(9);
            digits += digit;
            taskText += " " + words[digit];
        }
        task = digits;

        final float width = stage.getWidth();
        final float height = stage.getHeight();
        final float size = ButtonsAbstract.buttonSize;
        final Label.LabelStyle style = singleton.getFonts().getStandardTextStyle();
        Label taskLabel = new Label(taskText, style);
        taskLabel.setWrap(true);
        taskLabel.setAlignment(Align.center);
        taskLabel.setBounds(0, height * 0.8f, width, height * 0.1f);
        display = new Label("", style);
        display.setAlignment(Align.center);
        display.setBounds(0, height * 0.7f, width, height * 0.1f);
        stage.addActor(taskLabel);
        stage.addActor(display);

        // Digits 1-9 in three rows, 0 below the middle, clear and back beside it.
        final float left = width / 2 - 1.5f * size;
        final float top = height * 0.7f - size;
        for (int d = 0; d < 10; d++) {
            ExtendedButton button = singleton.getButtons().createLabelButton(String.valueOf(d), size * 0.9f, new ButtonCheckCallable(d, ButtonCheckCallable.ADD_DIGIT, this));
            final int cell = d == 0 ? 10 : d - 1;
            button.setPosition(left + (cell % 3) * size, top - (cell / 3) * size);
            stage.addActor(button);
        }
        ExtendedButton clear = singleton.getButtons().createLabelButton(singleton.getLocalString("gate_clear"), size * 0.9f, new ParentalGateCallable(this, ParentalGateCallable.CLEAR_CODE));
        clear.setPosition(left + 2 * size, top - 3 * size);
        ExtendedButton back = singleton.getButtons().createLabelButton(singleton.getLocalString("gate_back"), size * 0.9f, new ParentalGateCallable(this, ParentalGateCallable.BACK_TO_MENU));
        back.setPosition(left, top - 3 * size);
        stage.addActor(clear);
        stage.addActor(back);
    }

    /** Left after the right code: the purchase goes on to the store, its answer shows on nextScene. */
    @Override
    public void hide() {
        if (passed) singleton.getPurchases().startRequestPurchase(option);
    }

    public void updateDisplay(String text) {
        display.setText(text);
        if (text.length() < task.length()) return;
        if (text.equals(task)) {
            passed = true;
            game.showNewScreenWithTransition(nextScene);
        } else {
            code = "";
            stage.addAction(sequence(delay(0.5f), run(new MiscTaskRunnable(this, MiscTaskRunnable.CLEAR_PARENTAL_GATE))));
        }
    }
}
