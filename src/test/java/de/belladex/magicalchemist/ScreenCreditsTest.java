/*
 * Walks a fresh game from the menu into the credits and the tips and back home, comparing the
 * labels on screen with the localized strings; start must come before menu, which waits for the
 * menu scene.
 */
package de.belladex.magicalchemist;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import de.belladex.hasi.ScreenAbstract.SceneType;

public class ScreenCreditsTest extends ScreenTestBase {
    /** Credits show their text with the version, tips one row per tip; home leads back to the menu. */
    @Test
    public void creditsAndTipsShowTheirTextsAndGoHome() {
        start();
        menu();
        go(ScreenMenu.creditsButton, SceneType.SCENE_CREDITS);
        // Only the text before %VERSION% is compared, and the placeholder must be gone, so any
        // substituted version passes.
        assertTrue(texts().contains(s.getLocalString("credits_text").split("%VERSION%")[0]) && !texts().contains("%VERSION%"));
        go(home(), SceneType.SCENE_MENU);
        go(menu().tipsButton, SceneType.SCENE_TIPS);
        for (String tip : s.getLocalString("tips_text").split("#")) assertTrue(tip, texts().contains(tip.trim() + "\n"));
        go(home(), SceneType.SCENE_MENU);
    }

    Actor home() {
        return find(h.game.screen.stage.getRoot(), a -> a.getParent() == a.getStage().getRoot() && a instanceof de.belladex.hasi.ExtendedButton);
    }
}
