package de.belladex.magicalchemist;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import org.junit.Test;

import de.belladex.hasi.ScreenAbstract.SceneType;

public class LayerTutorialTest extends ScreenTestBase {
    /** From the menu the steps follow each other, wait for "next" where they ask for it, and end at the menu. */
    @Test
    public void tutorialRunsStepByStepBackToTheMenu() {
        start();
        go(menu().tutorialButton, SceneType.SCENE_TUTORIAL);
        LayerTutorial t = (LayerTutorial) find(h.game.screen.stage.getRoot(), a -> a instanceof LayerTutorial);
        assertFalse(((ScreenGame) h.game.screen).isTouchable());
        LayerTutorial.Steps last = t.step;
        int waited = 0;
        for (int i = 0; i < 3000 && h.game.screen.sceneType == SceneType.SCENE_TUTORIAL; i++) {
            if (t.step != last) {
                assertEquals(last.ordinal() + 1, t.step.ordinal());
                last = t.step;
            }
            if (t.nextButton.getStage() != null && t.tutorialGroup.getTouchable() == Touchable.enabled) {
                // a step with the next button stays until it is tapped
                h.step(100);
                assertSame(last, t.step);
                h.tap(t.nextButton);
                waited++;
            }
            h.step(1);
        }
        assertEquals(LayerTutorial.Steps.END, last);
        assertEquals(3, waited);
        h.untilScene(SceneType.SCENE_MENU);
    }
}
