/*
 * Drives engine pieces through the running game. It covers the message box with hints,
 * touch-blocking boxes and queued boxes; screen changes with the back and escape keys and the fade
 * transition; the menu screenshot and ScreenShotRunnable files; and ShaderBuffer sizes and
 * DefinedColors. Every test starts at EngineTestBase.toMenu and advances time by harness frames,
 * so each wait is a count of steps.
 */
package de.belladex.hasi;

import static de.belladex.hasi.ScreenAbstract.SceneType.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;

import org.junit.Test;

import de.belladex.hasi.MessageStageAbstract.ButtonStatus;
import de.belladex.magicalchemist.Prefs;
import de.belladex.magicalchemist.ScreenMenu;
import de.belladex.magicalchemist.ScreenShotRunnable;
import de.belladex.magicalchemist.styles.GameBackgroundUnderTheSeaWaterShader;

/** The message box, screen changes, screenshots, ShaderBuffer and DefinedColors. */
public class EngineFlowTest extends EngineTestBase {
    @Test
    public void hintBlocksMenuAndAnswersReachScreenInTurn() {
        toMenu(true);
        h.until(() -> message() != null, 100);
        press(ScreenMenu.optionsButton); // too early: it closes on a touch after 1 s
        h.step(25);
        assertNotNull(message());
        press(ScreenMenu.optionsButton); // closes it; the menu below gets nothing
        h.step(30);
        assertNull(message());
        MessageStageAbstract box = s.getMessageBox();
        // Two boxes are queued. After OK on the current one, the credits hint's message is the one
        // shown.
        box.showInfoOk("purchase_failed");
        box.showInfoOkBlockTouch("hint_CREDITS", "hint_message_CREDITS");
        press(box.current.buttonGroup.getChild(0));
        h.step(10);
        assertEquals("See who made this game.", message());
        // showInfoOkBlockTouch keeps touches from the menu below, so the options button leaves the
        // scene unchanged.
        press(ScreenMenu.optionsButton);
        h.step(20);
        assertEquals(SCENE_MENU, h.game.screen.sceneType);
        press(box.current.buttonGroup.getChild(0));
        // The hint counts as shown only after its OK, and busy is cleared once no box is waiting.
        assertTrue(s.getPrefs().hintsShown.get(Prefs.HintsEntries.CREDITS));
        assertFalse(MessageStageAbstract.busy);

        // This call returns null, and the message appears only after some frames.
        assertNull(box.createAndShowMessage("code_done", 0.5f, -1f, -1f, ButtonStatus.OK, null, false, false, "", 0f, null, null));
        h.step(15);
        assertEquals("Code accepted.", message());
        box.createAndShowMessage("code_wrong", 0.5f, -1f, -1f, ButtonStatus.OK, null, false, false, "", 0f, null, null);
        // hideAll also removes a box created in the same frame, so nothing is left to show.
        box.hideAll();
        h.step(30);
        assertNull(message());
        assertFalse(MessageStageAbstract.busy);
    }

    @Test
    public void transitionsEndOnNewScreenAndBackGoesToMenu() {
        toMenu(false);
        press(ScreenMenu.optionsButton);
        h.untilScene(SCENE_OPTIONS).step(30);
        // BACK on the options screen leads back to the menu.
        h.game.input.keyDown(Keys.BACK);
        h.untilScene(SCENE_MENU);
        press(ScreenMenu.creditsButton);
        h.untilScene(SCENE_CREDITS).step(30);
        // A box from showInfoNoTouch ignores touches. While it is up, pressing it, escape and the
        // home button leave the credits screen in place for 40 frames.
        MessageGroup wait = s.getMessageBox().showInfoNoTouch("message_gameover");
        press(wait);
        h.game.input.keyDown(Keys.ESCAPE);
        press(button("button_home"));
        h.step(40);
        assertSame(wait, s.getMessageBox().current);
        assertEquals(SCENE_CREDITS, h.game.screen.sceneType);
        s.getMessageBox().hide(wait);
        h.step(10);
        // Once the box is hidden, the home button works again.
        press(button("button_home"));
        h.untilScene(SCENE_MENU);
        // the engine's own fade: SceneTransitionRunnable -> SetScreenRunnable -> fade in -> finish
        new SceneTransitionRunnable(h.game, SCENE_TIPS, true).run();
        h.untilScene(SCENE_TIPS);
        // After the fade in, the stage root is fully opaque again.
        assertEquals(1f, h.game.screen.stage.getRoot().getColor().a, 0f);
    }

    @Test
    public void menuScreenshotAndExitAndShotsWriteFiles() {
        FileHandle menu = new FileHandle("screenshots/menu_en.png"), shot = new FileHandle("screenshots/shot_10_20.png");
        // With screenshot.exit set, the menu writes menu_en.png after enough frames. The finally
        // block clears the property and deletes both files.
        System.setProperty("screenshot.exit", "true");
        try {
            toMenu(false);
            h.step(110);
            assertEquals(540, new Pixmap(menu).getWidth());
            new ScreenShotRunnable(10, 20, 64, 0).run();
            // ScreenShotRunnable does not write at once; the file appears after the next frame.
            assertFalse(shot.exists());
            h.step(1);
            assertEquals(64, new Pixmap(shot).getHeight());
            shot.delete();
            // With 3 as the last argument, the same file name is still written at 64 pixels high.
            new ScreenShotRunnable(10, 20, 64, 3).run();
            h.step(1);
            assertEquals(64, new Pixmap(shot).getHeight());
        } finally {
            System.clearProperty("screenshot.exit");
            menu.delete();
            shot.delete();
        }
    }

    @Test
    public void shaderBufferAndColorsServeBackgroundAndMessages() {
        toMenu(false);
        ShaderBuffer buffer = new ShaderBuffer(512, Shaders.getShaderProgramm("watershader"), 1f, 1f, "white16.png", true, true);
        assertEquals(910, buffer.frameBuffer.getHeight()); // 512 at the screen's ratio
        assertEquals(SingletonAbstract.worldHeight, buffer.image.getHeight(), 0f);
        // Style 2 makes createBackground return the water shader background. Style 0 is set back
        // at once so later code sees the default.
        s.getAssets().changeBackgroundStyle(2);
        GameBackgroundUnderTheSeaWaterShader background = (GameBackgroundUnderTheSeaWaterShader) s.getAssets().createBackground();
        s.getAssets().changeBackgroundStyle(0);
        assertEquals(DefinedColors.withAlpha(DefinedColors.WATER_TINT, 0.5f), background.waterImage.getColor());
        assertEquals(DefinedColors.withAlpha(DefinedColors.Navy, 0.9f), s.getMessageBox().showInfoOk("code_done").panel.getColor());
        // A gradient with one step holds only the start colour.
        assertEquals(DefinedColors.Navy, DefinedColors.createGradient(DefinedColors.Navy, DefinedColors.Black, 1)[0]);
    }
}
