/*
 * Starts a fresh game and checks that the loading bar begins at width 0 and has its full barWidth
 * by the time the menu screen replaces the loading screen.
 */
package de.belladex.magicalchemist;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest extends ScreenTestBase {
    /** The loading screen starts empty, fills, then the menu replaces it. */
    @Test
    public void startShowsLoadingThenMenu() {
        start();
        ScreenLoadingUnderTheSea loading = (ScreenLoadingUnderTheSea) h.game.screen;
        assertEquals(0f, loading.progressBar.getWidth(), 0f);
        menu();
        assertEquals(loading.barWidth, loading.progressBar.getWidth(), 0.01f);
        assertTrue(h.game.screen instanceof ScreenMenuUnderTheSea);
    }
}
