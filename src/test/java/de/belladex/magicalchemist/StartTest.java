package de.belladex.magicalchemist;

import static org.junit.Assert.*;

import org.junit.Test;

import de.belladex.GameHarness;
import de.belladex.hasi.ScreenAbstract.SceneType;

public class StartTest {
    @Test
    public void startShowsLoadingThenMenu() {
        GameHarness h = new GameHarness();
        assertEquals(SceneType.SCENE_LOADING, h.game.screen.sceneType);
        h.untilScene(SceneType.SCENE_MENU).step(60);
        assertTrue(h.game.screen instanceof ScreenMenuUnderTheSea);
    }
}
