/*
 * Walks from the purchase list to the promotion screen and checks the question gate before a
 * purchase. Buying without an answer and a wrong answer both show messages, and the wrong answer
 * leads to a new promotion screen; the right answer hides the input and the image and marks the
 * screen purchased. The last buy shows the failed purchase message, and the option stays unbought.
 * Helpers type into the code field key by key and find the buy button by its MenuChoiceCallable.
 */
package de.belladex.magicalchemist;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import de.belladex.hasi.ExtendedButton;
import de.belladex.hasi.ParentalGate;
import de.belladex.hasi.PurchasesAbstract.PurchaseOptions;
import de.belladex.hasi.ScreenAbstract.SceneType;

public class ScreenPromotionTest extends ScreenTestBase {
    /** Reached from the purchases; buying waits for the answer "9", a wrong answer starts over, the store answers unpaid. */
    @Test
    public void promotionSellsOnlyAfterTheRightAnswer() {
        start();
        ParentalGate.passed = true; // the gate has a test of its own
        menu();
        go(ScreenMenu.purchaseButton, SceneType.SCENE_PURCHASE);
        Actor row = ((ScreenPurchase) h.game.screen).purchaseGroups.get(PurchaseOptions.PROMOTION_STYLE1);
        go(find(row, a -> a instanceof ExtendedButton), SceneType.SCENE_PROMOTION);
        ScreenPromotion first = promotion();
        buy();
        assertEquals(s.getLocalString("promotion_not_answered"), message());
        answer();
        // The carriage return sends the typed answer.
        type("5\r");
        assertEquals(s.getLocalString("promotion_question_wrong"), message());
        answer();
        assertNotSame(first, promotion());
        type("9\r");
        assertFalse(promotion().inputGroup.isVisible());
        assertTrue(message().startsWith(s.getLocalString("promotion_questions_right").split("%VERSION%")[0]));
        answer();
        assertTrue(promotion().purchased);
        assertFalse(promotion().promotionImage.isVisible());
        buy();
        assertEquals(s.getLocalString("purchase_failed"), message());
        assertFalse(s.getPurchases().getPurchase(PurchaseOptions.PROMOTION_STYLE1));
    }

    ScreenPromotion promotion() {
        return (ScreenPromotion) h.game.screen;
    }

    void type(String text) {
        h.tap(promotion().codeField);
        // The field is tapped first so the keys typed on the stage reach it; promotion() is read
        // anew for each key.
        for (char c : text.toCharArray()) promotion().stage.keyTyped(c);
        h.step(15);
    }

    void buy() {
        // The buy button is the first ExtendedButton in the tree whose second call is a
        // MenuChoiceCallable.
        h.tap(find(promotion().stage.getRoot(), a -> a instanceof ExtendedButton && ((ExtendedButton) a).secondCall instanceof MenuChoiceCallable)).step(5);
    }
}
