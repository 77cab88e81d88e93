/*
 * Plays the gravity mode from the menu, on a new harness for each test. Boards are a flat list of
 * ints, the next form first, then four ints per object (form, x and y in thousandths of a metre,
 * angle); they go into the data's forms, and rebuilding the physics layer applies them. The test
 * then steps the simulation and counts bodies by form. Fusing, saving and continuing, undo, game
 * over with its check scores screen and highscore list, and the frog hop are each covered.
 */
package de.belladex.magicalchemist.physics;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.IntArray;

import org.junit.Before;
import org.junit.Test;

import de.belladex.GameHarness;
import de.belladex.hasi.ExtendedButton;
import de.belladex.hasi.LocalHighscores;
import de.belladex.hasi.PrefsAbstract;
import de.belladex.hasi.ScreenAbstract.SceneType;
import de.belladex.hasi.ScreenCheckScoresAbstract;
import de.belladex.hasi.ScreenHighscoresAbstract;
import de.belladex.magicalchemist.AlchemistObject;
import de.belladex.magicalchemist.ScoresLeaveCallable;
import de.belladex.magicalchemist.ScreenMenu;
import de.belladex.magicalchemist.Singleton;

public class GravityGameTest {
    GameHarness h;

    @Before
    public void start() {
        h = new GameHarness();
    }

    /** From the menu's gravity button (new game or continue) into the gravity game, touch ready. */
    ScreenGameGravity startFromMenu(boolean continues) {
        // The menu gets 40 steps before its gravity save flag is read.
        h.untilScene(SceneType.SCENE_MENU).step(40);
        ScreenMenu menu = (ScreenMenu) h.game.screen;
        assertEquals(continues, menu.hasGravitySave);
        h.tap(menu.gravityButton).untilScene(SceneType.SCENE_GAME_GRAVITY);
        ScreenGameGravity s = (ScreenGameGravity) h.game.screen;
        h.until(s::isTouchable, 100);
        return s;
    }

    void drop(ScreenGameGravity s) {
        // Tapping the physics layer drops the next object; 40 steps let it fall.
        h.until(s::isTouchable, 200).tap(s.layerObjectsPhysics).step(40);
    }

    /** Next form 1, then objects as form, x, y (metres), angle 0. */
    static int[] plate(float... fxy) {
        // Slot 0 is the next form, here always 1.
        IntArray a = new IntArray(new int[]{1});
        // plate(3, 5, 0.5) gives {1, 3, 5000, 500, 0}.
        for (int i = 0; i < fxy.length; i += 3) a.addAll((int) fxy[i], Math.round(fxy[i + 1] * 1000), Math.round(fxy[i + 2] * 1000), 0);
        return a.toArray();
    }

    static float r(int form) {
        return AlchemistObjectPhysic.getRadius(form);
    }

    /** Forms 12 down to 7 exactly above each other: a column that stands far above the top line. */
    static int[] column() {
        // Each form stands on the one below: its centre is the height so far plus its radius, then
        // the height grows by its diameter, so the six circles meet at single points.
        float[] fxy = new float[18];
        float y = 0;
        for (int i = 0; i < 6; i++) {
            fxy[3 * i] = 12 - i;
            fxy[3 * i + 1] = 5;
            fxy[3 * i + 2] = y + r(12 - i);
            y += 2 * r(12 - i);
        }
        return plate(fxy);
    }

    static int count(LayerObjectsPhysics l, int form) {
        int n = 0;
        // Objects without a body are not counted.
        for (AlchemistObjectPhysic o : l.physicObjects.values()) if (o.body != null && o.form == form) n++;
        return n;
    }

    /**
     * Taps the top-level button whose ScoresLeaveCallable has this mode and waits until the
     * check-scores screen and its transition are gone; fails if none matches. Here mode 0 leads
     * into a new gravity game and mode 1 to the highscores.
     */
    void leaveScores(int mode) {
        for (Actor a : h.game.screen.stage.getRoot().getChildren())
            if (a instanceof ExtendedButton && ((ExtendedButton) a).secondCall instanceof ScoresLeaveCallable
                    && ((ScoresLeaveCallable) ((ExtendedButton) a).secondCall).mode == mode) {
                h.tap(a).until(() -> !(h.game.screen instanceof ScreenCheckScoresAbstract) && !h.game.transitionRunning, 600);
                return;
            }
        fail("no ScoresLeaveCallable " + mode);
    }

    @Test
    public void newGravityGameDropsFusesAndSoundsContacts() {
        ScreenGameGravity s = startFromMenu(false);
        assertEquals(Singleton.GAMEMODE.GRAVITY, Singleton.gameMode);
        // A spy keeps the sounds playing while their calls can be verified.
        s.singleton.sounds = spy(s.singleton.sounds);
        LayerObjectsPhysics l = s.layerObjectsPhysics;
        // A new game holds only the next object.
        assertEquals(1, l.physicObjects.size);
        drop(s);
        drop(s);
        // Two ones on the plate score nothing.
        assertEquals(2, count(l, 1));
        assertEquals(0, s.data.score);
        // The third 1 makes three touching ones, which fuse into one 2 for 2 * 3 * 10 = 60 points.
        drop(s);
        assertEquals(0, count(l, 1));
        assertEquals(1, count(l, 2));
        assertEquals(60, s.data.score);
        assertEquals(60, s.layerScore.score);
        assertEquals(2, s.data.highestFusion);
        verify(s.singleton.sounds, atLeastOnce()).playContactSound(floatThat(v -> v > 0), any(), any());
    }

    @Test
    public void fusionNeedsThreeTouchingOfOneFormAndStopsAtForm12() {
        ScreenGameGravity s = startFromMenu(false);
        LayerObjectsPhysics l = s.layerObjectsPhysics;
        // a column of two 3s with a 4 on top, all touching: nothing fuses
        s.data.forms = plate(3, 5, r(3), 3, 5, 3 * r(3), 4, 5, 4 * r(3) + r(4));
        l.buildObjects();
        h.step(60);
        assertEquals(2, count(l, 3));
        assertEquals(1, count(l, 4));
        assertEquals(0, s.data.score);
        // three 3s in a row (overlapping by 1 cm, so they surely touch) fuse into one 4
        float d = 2 * r(3) - 0.01f;
        s.data.forms = plate(3, 1, r(3), 3, 1 + d, r(3), 3, 1 + 2 * d, r(3));
        l.buildObjects();
        h.step(30);
        assertEquals(0, count(l, 3));
        assertEquals(1, count(l, 4));
        // New form times three times ten: 4 * 3 * 10 = 120.
        assertEquals(4 * 3 * 10, s.data.score);
        assertEquals(4, s.data.highestFusion);
        // three 12s give one 12
        s.data.forms = plate(12, r(12), r(12), 12, 3 * r(12), r(12), 12, 2 * r(12), r(12) * 2.8f);
        l.buildObjects();
        h.step(60);
        assertEquals(1, count(l, 12));
        // Two objects remain, the fused 12 and the next object.
        assertEquals(2, l.physicObjects.size);
        // 120 from before plus 12 * 3 * 10.
        assertEquals(120 + 12 * 3 * 10, s.data.score);
        assertEquals(12, s.data.highestFusion);
    }

    @Test
    public void gravityGameIsSavedAndContinued() {
        ScreenGameGravity s = startFromMenu(false);
        drop(s);
        drop(s);
        h.step(100);
        // Values set by hand can be told apart from anything the game computes after restoring.
        s.data.score = 70;
        s.data.highestFusion = 5;
        h.tap(s.topBar.homeButton).untilScene(SceneType.SCENE_MENU);
        // Nine ints: the next form and two objects of four ints each.
        int[] saved = s.data.forms.clone();
        assertEquals(9, saved.length);
        s.singleton.playfieldDataGravity = null; // only the save remains, as after a restart
        s = startFromMenu(true);
        assertArrayEquals(saved, s.data.forms);
        assertEquals(70, s.layerScore.score);
        assertEquals(5, s.data.highestFusion);
        // The next object and the two saved ones.
        assertEquals(3, s.layerObjectsPhysics.physicObjects.size);
        IntArray ys = new IntArray();
        for (AlchemistObjectPhysic o : s.layerObjectsPhysics.physicObjects.values())
            if (o.body != null) ys.add(Math.round(o.body.getPosition().y * 1000));
        ys.sort();
        // Saved y values sit at indexes 3 and 7; the bodies must lie within 10 thousandths of a
        // metre of them, lowest first.
        assertEquals(Math.min(saved[3], saved[7]), ys.get(0), 10);
        assertEquals(Math.max(saved[3], saved[7]), ys.get(1), 10);
    }

    @Test
    public void undoInGravityNeedsASnapshotAndRestoresIt() {
        ScreenGameGravity s = startFromMenu(false);
        Singleton sg = s.singleton;
        // Before any drop there is no snapshot, so undo shows the no-data message, which its first
        // button closes.
        h.tap(s.topBar.undoButton);
        assertEquals(sg.getLocalString("undo_no_data"), sg.getMessageBox().current.label.getLabel().getText().toString());
        h.tap(sg.getMessageBox().current.buttonGroup.getChildren().first()).step(10);
        // The counter lives in the standard playfield data and still drops by one for a gravity
        // undo.
        int undos = sg.getPlayfieldDataStd().undo.undosLeft;
        drop(s);
        drop(s);
        assertEquals(3, s.layerObjectsPhysics.physicObjects.size);
        h.until(s::isTouchable, 100).tap(s.topBar.undoButton).step(20);
        assertEquals(2, s.layerObjectsPhysics.physicObjects.size);
        assertEquals(undos - 1, sg.getPlayfieldDataStd().undo.undosLeft);
        // Undo removed the last drop, leaving one step in the gravity data's own undo list and a
        // save.
        assertEquals(1, s.data.undo.steps.size);
        assertTrue(s.data.hasSave());
    }

    @Test
    public void gameOverHandsTheGravityScoreToCheckScoresAndItsList() {
        // A fixed player name makes the highscore lines predictable.
        PrefsAbstract.playerName = "Newton";
        PlayfieldDataGravity data = Singleton.getInstance().getPlayfieldDataGravity();
        // A saved column standing above the top line ends the game as soon as it is continued.
        data.forms = column();
        data.score = 432;
        data.save();
        startFromMenu(true);
        h.untilScene(SceneType.SCENE_CHECKSCORES);
        assertFalse(data.hasSave());
        assertEquals(432, ScreenCheckScoresAbstract.getScoreGravity());
        // The score is listed when read with true, and the list read with false stays empty.
        assertEquals("1. Newton (432)\n", new LocalHighscores().getListText(true));
        assertEquals("", new LocalHighscores().getListText(false));
        // Mode 0 leads into a new gravity game with only the next object and score 0.
        leaveScores(0);
        ScreenGameGravity s = (ScreenGameGravity) h.game.screen;
        assertEquals(1, s.layerObjectsPhysics.physicObjects.size);
        assertEquals(0, s.layerScore.score);
        // the next game ends too; its score leads to the gravity highscores
        s.data.forms = column();
        s.data.score = 500;
        // Rebuilding with a column in the running game ends it the same way.
        s.layerObjectsPhysics.buildObjects();
        h.untilScene(SceneType.SCENE_CHECKSCORES);
        leaveScores(1);
        assertTrue(h.game.screen instanceof ScreenHighscoresAbstract);
        assertEquals(ScreenHighscoresAbstract.ListModus.LOCALGRAVITY, ScreenHighscoresAbstract.listModus);
        // The higher score comes first.
        assertEquals("1. Newton (500)\n2. Newton (432)\n", new LocalHighscores().getListText(true));
    }

    @Test
    public void frogsHopInTheGravityGame() {
        // The global style is 1 only while the screen is built and is put back at once for later
        // tests; the built screen's next object still hops.
        Singleton.getInstance().getAssets().changeImagoStyle(1);
        ScreenGameGravity s = startFromMenu(false);
        Singleton.getInstance().getAssets().changeImagoStyle(0);
        AlchemistObject next = s.layerObjectsPhysics.physicObjects.get(0).alchemistObject;
        float y = next.getY();
        // The next object must rise above its first y within 200 steps.
        h.until(() -> next.getY() > y, 200);
        s.data.forms = new int[]{12}; // an empty plate and a rotating next object: nothing may hop
        s.layerObjectsPhysics.buildObjects();
        AlchemistObject rotating = s.layerObjectsPhysics.physicObjects.get(0).alchemistObject;
        float y12 = rotating.getY();
        // For 200 steps the rotating 12 keeps exactly the same y.
        for (int i = 0; i < 200; i++, h.step(1)) assertEquals(y12, rotating.getY(), 0f);
    }
}
