/*
 * Listens to the promotion code field and acts only when Enter, as carriage return or line feed,
 * is typed. It unfocuses the field, fades out and hides the input group over 0.5 s, and shows a
 * message box whose text depends on the typed answer.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

public final class PromotionTextListener implements TextField.TextFieldListener {
    public final ScreenPromotion promotion;
    @Override
    public void keyTyped(TextField tf, char key) {
        if(key == '\r' || key=='\n') {
            promotion.stage.unfocus(promotion.codeField);
            Action action = Actions.fadeOut(0.5f);
            Action action2 = Actions.hide();
            promotion.inputGroup.addAction(Actions.sequence(action,action2));
            // An answer is right when it is exactly "9" or contains "neun" or "nine"; matching is
            // case sensitive, so "19" and "Nine" both count as wrong. The right message has
            // %VERSION% replaced by the app_string text.
            if(promotion.codeField.getText().equals("9") || promotion.codeField.getText().contains("neun") || promotion.codeField.getText().contains("nine"))
                promotion.singleton.getMessageBox().showInfoOk(promotion.singleton.getLocalString("promotion_questions_right").replace("%VERSION%", promotion.singleton.getLocalString("app_string")), "PROMOTIONRIGHT");
            else promotion.singleton.getMessageBox().showInfoOk("promotion_question_wrong","PROMOTIONWRONG");
        }
    }

    public PromotionTextListener(ScreenPromotion screenPromotion1) {
        this.promotion = screenPromotion1;
    }
}
