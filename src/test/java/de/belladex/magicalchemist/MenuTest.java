package de.belladex.magicalchemist;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Set;

import de.belladex.hasi.*;
import de.belladex.hasi.ScreenAbstract.SceneType;
import de.belladex.store.StoreStandIn;

public class MenuTest extends ScreenTestBase {
    /** Headline, bubbles, intro, the first hints with the arrow, badges, headline touch, music, banner layer. */
    @Test
    public void menuPlaysIntroHintsAndBadges() {
        start();
        Music music = mock(Music.class);
        Audio audio = mock(Audio.class, RETURNS_MOCKS);
        when(audio.newMusic(any())).thenReturn(music);
        Gdx.audio = audio;
        s.getPrefs().updateMessages.seen.put(UpdateMessages.Mode.UPDATE, 0);
        s.getPrefs().updateMessages.seen.put(UpdateMessages.Mode.NEWSTYLE, 0);
        ScreenMenuUnderTheSea m = (ScreenMenuUnderTheSea) menu();
        Group head = m.headlineGroup;
        float rest = (Float) head.getUserObject();
        assertNotEquals(rest, head.getY(), 1f);
        h.step(200);
        verify(music).play();
        assertEquals(rest, head.getY(), 0.01f);
        assertTrue(head.findActor("headlineSun").getRotation() < 0 && head.findActor("headlineNova").getRotation() < 0);
        assertTrue(head.findActor("subHeadline0").getColor().a > 0);
        Actor bubble = find(m.stage.getRoot(), a -> a.getParent() instanceof MenuBubbles && a.isVisible() && a.getY() < SingletonAbstract.screenHeight);
        float y = bubble.getY();
        h.step(1);
        assertTrue(bubble.getY() > y);
        // the banner layer ran: the desktop shows no ads
        assertFalse(find(m.stage.getRoot(), a -> a instanceof LayerAds).isVisible() || s.getAdHandler().banner.visible);
        // the first hint points at the tutorial button and counts as shown at once
        assertEquals(s.getLocalString("hint_TUTORIAL"), message());
        assertTrue(s.getMessageBox().hintArrow.isVisible() && s.getMessageBox().hintArrow.hasActions());
        assertTrue(texts().contains(s.getLocalString("newupdate") + "\n") && texts().contains(s.getLocalString("hint_newstyle") + "\n"));
        Actor headline = head.findActor("headline");
        h.tap(headline);
        assertTrue(headline.getScaleX() != 1f);
        // the next menu has no intro; its hint waits for OK, after which this session shows no more
        h.game.showScreen(SceneType.SCENE_MENU, false);
        m = (ScreenMenuUnderTheSea) menu();
        assertEquals(rest, m.headlineGroup.getY(), 0f);
        h.step(30);
        assertEquals(s.getLocalString("hint_ROTATION"), message());
        answer();
        assertTrue(s.getPrefs().hintsShown.get(Prefs.HintsEntries.ROTATION));
        assertFalse(s.getMessageBox().hintArrow.isVisible());
        h.game.showScreen(SceneType.SCENE_MENU, false);
        m = (ScreenMenuUnderTheSea) menu();
        h.step(30);
        assertNull(message());
        // a chosen label pulses out; the tips mark the update seen, so the next menu has no badge
        h.tap(m.tipsButton).step(2);
        assertTrue(m.tipsButton.label.getScaleX() > 1f && m.tipsButton.label.getColor().a < 1f);
        h.untilScene(SceneType.SCENE_TIPS);
        h.game.screen.goBack();
        menu();
        h.step(50);
        assertFalse(texts().contains(s.getLocalString("newupdate") + "\n"));
    }

    /** An ad-free player's later menus no longer point at the purchases with the ads hint. */
    @Test
    public void noAdsHintOnceAdFree() throws Exception {
        start();
        for (Prefs.HintsEntries e : Prefs.HintsEntries.values()) s.getPrefs().hintsShown.put(e, e != Prefs.HintsEntries.ADS);
        Field bought = StoreStandIn.class.getDeclaredField("bought");
        bought.setAccessible(true);
        try { // no other test may find it bought
            StoreStandIn.markBoughtForTest(PurchasesAbstract.getSku(PurchasesAbstract.PurchaseOptions.ADFREE));
            menu();
            h.game.showScreen(SceneType.SCENE_MENU, false);
            menu();
            h.step(40);
            assertNull(message());
        } finally {
            ((Set<?>) bought.get(null)).clear();
        }
    }

    /** Every menu choice reaches its screen; a long press turns continue into new game. */
    @Test
    public void everyChoiceReachesItsScreen() {
        start();
        ScreenMenu m = menu();
        SceneType[] types = {SceneType.SCENE_OPTIONS, SceneType.SCENE_HIGHSCORE, SceneType.SCENE_CREDITS, SceneType.SCENE_TIPS,
                SceneType.SCENE_STYLES, SceneType.SCENE_PURCHASE, SceneType.SCENE_GAME, SceneType.SCENE_GAME_GRAVITY};
        for (int i = 0; i < types.length; i++) {
            go(new Actor[]{ScreenMenu.optionsButton, m.highscoresButton, ScreenMenu.creditsButton, m.tipsButton, ScreenMenu.stylesButton,
                    ScreenMenu.purchaseButton, m.continueButton, m.gravityButton}[i], types[i]);
            assertTrue(i < 6 || find(h.game.screen.stage.getRoot(), a -> a instanceof LayerAds) != null);
            h.game.screen.goBack();
            m = menu();
        }
        assertEquals(2, PrefsAbstract.gamesStarted);
        // both games were saved: a tap continues, a long press switches to a new game
        for (int i = 0; i < 2; i++) {
            ExtendedButton b = i == 0 ? m.continueButton : m.gravityButton;
            SceneType type = i == 0 ? SceneType.SCENE_GAME : SceneType.SCENE_GAME_GRAVITY;
            String newGame = s.getLocalString(i == 0 ? "menu_newgame" : "menu_gravitynewgame");
            go(b, type);
            assertEquals(2 + i, PrefsAbstract.gamesStarted);
            h.game.screen.goBack();
            m = menu();
            b = i == 0 ? m.continueButton : m.gravityButton;
            press(b, 20);
            assertEquals(SceneType.SCENE_MENU, h.game.screen.sceneType);
            assertEquals(newGame, label(b));
            go(b, type);
            assertEquals(3 + i, PrefsAbstract.gamesStarted);
            h.game.screen.goBack();
            m = menu();
        }
    }

    static String label(ExtendedButton b) {
        return b.label.getLabel().getText() + "\n" + ((ExtendedLabel) b.findActor("BUTTONSUBLABEL")).getLabel().getText();
    }

    /** A finger held on the actor for the frames. */
    void press(Actor a, int frames) {
        Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2f, a.getHeight() / 2f));
        a.getStage().stageToScreenCoordinates(v);
        a.getStage().touchDown((int) v.x, (int) v.y, 0, 0);
        h.step(frames);
        a.getStage().touchUp((int) v.x, (int) v.y, 0, 0);
        h.step(5);
    }
}
