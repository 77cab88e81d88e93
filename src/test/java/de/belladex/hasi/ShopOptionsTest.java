/*
 * Tests the styles and purchase screens, the options screen and the parental gate against
 * StoreStandIn, where an item counts as bought only after markBoughtForTest. Trying a style plays
 * a game in test phase that neither stores the style nor touches the saved game. A purchase fails
 * unless the store has the SKU marked. The options test covers the code field, country, portrait
 * lock and consent settings through a spied ad handler. Tests that mark purchases empty the
 * store's private bought set by reflection in finally, and ParentalGate.passed is set directly
 * where the gate is not being tested.
 */
package de.belladex.hasi;

import static de.belladex.hasi.ScreenAbstract.SceneType.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.lang.reflect.Field;
import java.util.Set;

import org.junit.Test;

import de.belladex.hasi.PrefsAbstract.StyleOptions;
import de.belladex.hasi.PurchasesAbstract.PurchaseOptions;
import de.belladex.magicalchemist.GameControlRunnable;
import de.belladex.magicalchemist.PlayfieldData;
import de.belladex.magicalchemist.ScreenGame;
import de.belladex.magicalchemist.ScreenMenu;
import de.belladex.store.StoreStandIn;

/** Styles, purchases, options and the parental gate. */
public class ShopOptionsTest extends EngineTestBase {
    Group row(PurchaseOptions option) {
        ScreenStylesAbstract styles = (ScreenStylesAbstract) h.game.screen;
        // The pane is scrolled to the bottom and applied at once, so the style rows sit where the
        // presses land.
        styles.scrollPane.setScrollPercentY(1f); // down to the styles
        styles.scrollPane.updateVisualScroll();
        return styles.optionGroups.get(option);
    }

    @Test
    public void tryAndBuyStyles() {
        toMenu(false);
        ParentalGate.passed = true; // the gate has a test of its own
        press(ScreenMenu.stylesButton);
        h.untilScene(SCENE_STYLES).step(20);
        // Child 0 of a row buys, and the purchase fails; child 3 tries the style and starts a
        // countdown.
        press(row(PurchaseOptions.STYLE2).getChild(0));
        assertEquals("Purchase failed", message());
        s.getMessageBox().hideAll();
        press(row(PurchaseOptions.STYLE2).getChild(3));
        assertEquals("Starting in 5", message());
        h.step(21);
        assertEquals("Starting in 4", message());
        h.untilScene(SCENE_GAME_INSTANTLY);
        assertTrue(SingletonAbstract.isTestPhase);
        // The tried game runs in test phase with style 1, and BACK restores style 0.
        assertEquals(1, (int) PrefsAbstract.styleOptions.get(StyleOptions.STYLE));
        h.game.input.keyDown(Keys.BACK);
        h.untilScene(SCENE_MENU);
        assertEquals(0, (int) PrefsAbstract.styleOptions.get(StyleOptions.STYLE));
    }

    /** Tries STYLE3 from the styles screen up to the game, ready for touches. */
    ScreenGame tryStyle() {
        go(SCENE_STYLES);
        press(row(PurchaseOptions.STYLE3).getChild(3));
        // Waits up to 300 frames until the game screen takes touches.
        h.until(() -> h.game.screen instanceof ScreenGame && ((ScreenGame) h.game.screen).touchable, 300);
        return (ScreenGame) h.game.screen;
    }

    @Test
    public void triedStyleIsNotStored() {
        toMenu(false);
        tryStyle();
        h.game.pause(); // the app is paused, then killed
        // Pausing the app writes the preferences, but style_STYLE stays at 0, so the tried style
        // is never saved.
        assertEquals(0, s.getPrefs().preferences.getInteger("style_STYLE", 0));
    }

    @Test
    public void tryKeepsTheSavedGame() {
        toMenu(false);
        PlayfieldData data = s.getPlayfieldDataStd();
        data.reset();
        // The saved standard game has form 5 in its first slot. The tried game starts with 0, and
        // continuing later shows 5 again.
        data.forms[0] = 5;
        data.save();
        assertEquals(0, tryStyle().objectsLayer.objects[0].fusionForm);
        new GameControlRunnable(h.game, 0).run();
        h.step(40);
        h.game.input.keyDown(Keys.BACK);
        h.untilScene(SCENE_MENU);
        press(((ScreenMenu) h.game.screen).continueButton);
        h.untilScene(SCENE_GAME);
        assertEquals(5, ((ScreenGame) h.game.screen).objectsLayer.objects[0].fusionForm);
    }

    @Test
    public void purchasesStayUnpaidUnlessTheTestMarksThem() throws Exception {
        toMenu(false);
        ParentalGate.passed = true;
        press(ScreenMenu.purchaseButton);
        h.untilScene(SCENE_PURCHASE).step(20);
        press(button("0.99 €")); // the first row: no ads
        assertEquals("Purchase failed", message());
        assertFalse(s.getPurchases().isAdfree());
        // The store's private static bought set is opened here so the finally block can empty it.
        Field bought = StoreStandIn.class.getDeclaredField("bought");
        bought.setAccessible(true);
        try {
            StoreStandIn.markBoughtForTest(PurchasesAbstract.getSku(PurchaseOptions.ADFREE));
            StoreStandIn.markBoughtForTest(PurchasesAbstract.getSku(PurchaseOptions.STYLE2));
            go(SCENE_MENU);
            go(SCENE_PURCHASE);
            // Once no-ads is bought, its row no longer takes touches.
            assertEquals(Touchable.disabled, button("0.99 €").getParent().getTouchable());
            go(SCENE_STYLES); // a bought style starts a game of its own
            press(row(PurchaseOptions.STYLE2).getChild(0));
            h.untilScene(SCENE_GAME);
            // A bought style starts an ordinary game, outside test phase.
            assertFalse(SingletonAbstract.isTestPhase);
        } finally {
            ((Set<?>) bought.get(null)).clear();
        }
    }

    @Test
    public void optionsCodeCountryPortraitPrivacy() throws Exception {
        toMenu(false);
        // The spy replaces the singleton's ad handler and reports consent as queried, so the
        // options screen offers the privacy settings.
        AdHandler ads = s.adHandler = spy(s.adHandler);
        doReturn(true).when(ads).isConsentQueried(); // a platform with consent
        press(ScreenMenu.optionsButton);
        h.untilScene(SCENE_OPTIONS).step(20);
        ScreenOptionsAbstract o = (ScreenOptionsAbstract) h.game.screen;
        press(o.codeField);
        // The "\r" submits the code; the message and the field's text together give the expected
        // line.
        type("version\r");
        assertEquals("Version Under the Sea", message() + o.codeField.getText());
        h.step(5); // the code message fades out before it goes
        assertTrue(o.codeMessage.hasParent() && o.codeMessage.getColor().a < 1);
        s.getMessageBox().hideAll();
        press(o.countryMenu.countryLabel);
        press(button("Germany"));
        assertEquals("Germany DE", o.countryMenu.countryLabel.getText() + " " + s.getCountryManager().getOptionCountry());
        ExtendedButtonImage rotate = (ExtendedButtonImage) button("button_rotate"), portrait = (ExtendedButtonImage) button("button_portrait");
        press(portrait);
        // Portrait lock checks its own button, unchecks rotate and tells the ad handler.
        assertTrue(PrefsAbstract.lockPortrait && portrait.checked && !rotate.checked);
        verify(ads).setToPortrait();
        // Index 2 lies past both buttons, and neither is left checked.
        new ButtonCheckCallable(2, ButtonCheckCallable.SELECT_BUTTON, new ExtendedButtonImage[]{rotate, portrait}).call();
        assertFalse(portrait.checked || rotate.checked);
        press(button("Settings"));
        // The Settings button opens the consent form through showUMP.
        verify(ads).showUMP();
    }

    /** A purchase waits for the gate; back leaves it, the right code goes on to the store, once a session. */
    @Test
    public void parentalGateGuardsPurchases() throws Exception {
        toMenu(false);
        go(SCENE_STYLES);
        press(row(PurchaseOptions.STYLE2).getChild(0));
        h.untilScene(SCENE_PARENTALGATE).step(10);
        ParentalGate gate = (ParentalGate) h.game.screen;
        // The first digit is raised by one modulo 10; for example, task "4821" becomes "5821" and
        // a leading 9 becomes 0.
        String task = gate.task, wrong = (task.charAt(0) - '0' + 1) % 10 + task.substring(1);
        for (char c : wrong.toCharArray()) press(button("" + c));
        assertEquals(wrong, gate.display.getText().toString());
        h.step(12);
        // A wrong code is shown, then cleared after some frames.
        assertEquals("", gate.display.getText().toString());
        press(button("5"));
        press(button("Clear"));
        assertEquals("", gate.code);
        gate.code = "12345";
        // At five digits ADD_DIGIT adds nothing more.
        new ButtonCheckCallable(7, ButtonCheckCallable.ADD_DIGIT, gate).call();
        assertEquals("12345", gate.code);
        // Back from the gate returns to the menu with no message.
        press(button("Back"));
        h.untilScene(SCENE_MENU);
        assertNull(message());
        go(SCENE_STYLES);
        press(row(PurchaseOptions.STYLE2).getChild(0));
        h.untilScene(SCENE_PARENTALGATE).step(10);
        // The right code passes the gate and returns to the styles screen, where the purchase
        // fails at the store.
        for (char c : ((ParentalGate) h.game.screen).task.toCharArray()) press(button("" + c));
        h.untilScene(SCENE_STYLES);
        assertEquals("Purchase failed", message());
        s.getMessageBox().hideAll();
        // The second purchase in the same session skips the gate and goes straight to the store.
        press(row(PurchaseOptions.STYLE2).getChild(0));
        assertEquals("Purchase failed", message());
        assertFalse(s.getPurchases().getPurchase(PurchaseOptions.STYLE2));
    }
}
