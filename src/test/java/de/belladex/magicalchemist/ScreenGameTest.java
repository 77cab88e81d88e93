/*
 * Plays the standard game end to end on one headless harness that every test of the class shares.
 * Setup runs the game up to the menu, makes each sound the game creates through newSound a named
 * mock, and sends logged errors to a list that every test must leave empty. Boards are written as
 * rows of six from the bottom plus pair and preview forms, saved through the standard playfield
 * data and reopened, so each test starts from a known position. Helpers drop pairs, swipe and wait
 * until the screen takes touches again before the field, score, sounds and achievements are
 * compared.
 */
package de.belladex.magicalchemist;

import static de.belladex.hasi.ScreenAbstract.SceneType.*;
import static de.belladex.magicalchemist.Achievements.REQUIREMENTLOCAL.*;
import static de.belladex.magicalchemist.Sidebar.PointsListStatus.*;
import static org.junit.Assert.*;
import static org.mockito.AdditionalMatchers.eq;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplicationLogger;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;

import de.belladex.GameHarness;
import de.belladex.hasi.*;
import de.belladex.magicalchemist.styles.*;

/** The normal game from the menu, through the real playfield, top bar, backgrounds and sounds. */
public class ScreenGameTest {
    /**
     * One game and one singleton serve every test, so tests that change difficulty, test phase or
     * styles put them back in finally blocks.
     */
    static GameHarness h;
    static Singleton s;
    /**
     * Keyed by the sound file name without extension, so played can look a sound up as move, fall
     * or fusion.
     */
    static final ObjectMap<String, Sound> sounds = new ObjectMap<>();
    /**
     * Collects every logged error; noErrors runs after each test and fails it if any is left.
     */
    static final Array<String> errors = new Array<>();

    @BeforeClass
    public static void start() {
        h = new GameHarness();
        s = Singleton.getInstance();
        // RETURNS_MOCKS makes audio calls other than newSound return mocks as well.
        Gdx.audio = mock(Audio.class, RETURNS_MOCKS); // before the loading screen loads the sounds
        // Each new sound becomes a mock stored under the file's bare name and is returned from the
        // map, so the game and the tests hold the same object; a second file with the same bare
        // name replaces the earlier mock.
        when(Gdx.audio.newSound(any())).thenAnswer(i -> {
            sounds.put(((FileHandle) i.getArgument(0)).nameWithoutExtension(), mock(Sound.class));
            return sounds.get(((FileHandle) i.getArgument(0)).nameWithoutExtension());
        });
        // Both error overloads feed the list; with a throwable, its text is appended to the
        // message.
        h.app.setApplicationLogger(new HeadlessApplicationLogger() {
            @Override public void error(String tag, String message) { errors.add(message); }
            @Override public void error(String tag, String message, Throwable t) { errors.add(message + t); }
        });
        // The loading screen runs only once for the whole class.
        h.untilScene(SCENE_MENU);
    }

    @After
    public void noErrors() {
        // The list itself is the failure message, so the logged errors appear in the report.
        assertEquals(errors.toString(), 0, errors.size);
    }

    @Before
    public void clear() {
        // Each test starts with no errors, unzoomed, and with the sound mocks' calls forgotten, so
        // played only sees this test's calls.
        errors.clear();
        Prefs.zoomed = false;
        for (Sound sound : sounds.values()) clearInvocations(sound);
    }

    /** Pair 0, pair 1, preview 0, preview 1, then the rows from the bottom. */
    static int[] grid(String pairAndPreview, String... rows) {
        // 72 field cells at index y * 6 + x with row 0 at the bottom, then the pair at 72 and 73
        // and the previews at 74 and 75; grid("1 2 3 4", "5 4") sets f[0] = 5, f[1] = 4 and
        // f[72..75] = 1, 2, 3, 4. Cells not given stay 0, which the tests use for empty places.
        int[] f = new int[76];
        String[] p = pairAndPreview.split(" ");
        for (int i = 0; i < 4; i++) f[72 + i] = Integer.parseInt(p[i]);
        for (int y = 0; y < rows.length; y++) {
            String[] r = rows[y].split(" ");
            for (int x = 0; x < r.length; x++) f[y * 6 + x] = Integer.parseInt(r[x]);
        }
        return f;
    }

    /**
     * Drops the pair and preview slots so the result compares directly with field().
     */
    static int[] cells(String... rows) { return Arrays.copyOf(grid("0 0 0 0", rows), 72); }

    static int[] field(ScreenGame g) {
        int[] f = new int[72];
        // Reads each cell's fusion form in the same index order that grid writes.
        for (int i = 0; i < 72; i++) f[i] = g.objectsLayer.objects[i].fusionForm;
        return f;
    }

    /** Saves the game as the game does and continues it, as the menu's CONTINUE does. */
    static ScreenGameUnderTheSea load(int highest, int[] forms) {
        // reset clears the earlier position before the new forms, highest fusion and a score of
        // 100 are set; later score checks add to that 100.
        PlayfieldData d = s.getPlayfieldDataStd();
        d.reset();
        d.forms = forms;
        d.highestFusion = highest;
        d.score = 100;
        // The position is stored first, so the game opened next continues from it.
        d.save();
        return open();
    }

    static ScreenGameUnderTheSea open() {
        // The old screen is kept so game() can wait for a different one.
        ScreenAbstract old = h.game.screen;
        h.game.showNewScreenWithTransition(SCENE_GAME);
        return game(old);
    }

    static ScreenGameUnderTheSea game(ScreenAbstract old) {
        // Waits up to 600 steps for a new game screen that takes touches; the cast fails if it is
        // another game type.
        h.until(() -> h.game.screen != old && h.game.screen instanceof ScreenGame && ((ScreenGame) h.game.screen).touchable, 600);
        return (ScreenGameUnderTheSea) h.game.screen;
    }

    static void drop(ScreenGame g) {
        // A GameControlRunnable with 0 drops the current pair; the wait ends when touches are
        // taken again, a message opens (such as game over) or the screen changes.
        new GameControlRunnable(h.game, 0).run();
        h.until(() -> g.touchable || s.getMessageBox().current != null || h.game.screen != g, 600);
    }

    static void swipe(Actor a, float dx, float dy) {
        Stage st = a.getStage();
        // Starts at the actor's centre in screen coordinates; screen y grows downwards, so dy is
        // subtracted and a negative dy swipes down.
        Vector2 v = st.stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(a.getWidth() / 2f, a.getHeight() / 2f)));
        st.touchDown((int) v.x, (int) v.y, 0, 0);
        st.touchDragged((int) (v.x + dx), (int) (v.y - dy), 0);
        st.touchUp((int) (v.x + dx), (int) (v.y - dy), 0, 0);
    }

    /**
     * Throws if no message is open.
     */
    static void shows(String key) { assertEquals(s.getLocalString(key), s.getMessageBox().current.label.getLabel().getText().toString()); }

    /**
     * A counter that was never written reads 0.
     */
    static int achievement(Achievements.REQUIREMENTLOCAL r) { return Gdx.app.getPreferences("achievements").getInteger(r.name(), 0); }

    static void played(String sound, float volume, float pitch) {
        // Volume, pitch and pan 0 match within 1e-4, so computed pitches such as 0.9 + 2 *
        // 0.09166667 still match.
        verify(sounds.get(sound), atLeastOnce()).play(eq(volume, 1e-4f), eq(pitch, 1e-4f), eq(0f, 1e-4f));
    }

    @Test
    public void newGameFromMenuMovesDropsFusesAndSaves() {
        // With the save deleted, the menu shown anew has no saved game behind its continue button.
        s.getPlayfieldDataStd().deleteSave();
        ScreenAbstract old = h.game.screen;
        h.game.showNewScreenWithTransition(SCENE_MENU);
        h.until(() -> h.game.screen != old && !h.game.transitionRunning, 600).step(5);
        ScreenAbstract menu = h.game.screen;
        h.tap(((ScreenMenuUnderTheSea) menu).continueButton); // new game
        ScreenGameUnderTheSea g = game(menu);
        LayerObjects layer = g.objectsLayer;
        // Tile size in screen pixels, the layer's tile size times the container scale, so swipes
        // stay one column long at any zoom.
        float tile = layer.tileSize * layer.playFieldContainer.getScaleX();
        h.tap(layer.playFieldContainer); // rotate: the first object above the second
        // 1.2 tiles is past one column and short of two, which moves the pair to column 3.
        swipe(layer.playFieldContainer, tile * 1.2f, 0); // drag right: one column
        assertEquals(1, layer.rotation);
        assertEquals(3, layer.pairX);
        played("move", 0.5f, 0.9f);
        swipe(layer.playFieldContainer, 0, -2 * tile); // swipe down: drop into column 3
        h.until(() -> g.touchable, 600);
        played("fall", 0.2f, 0.6f);
        // The rotated pair fell into column 3 as a stack: cells 3 and 9 hold form 1.
        assertArrayEquals(cells("0 0 0 1", "0 0 0 1"), field(g));
        drop(g); // the new pair lies in columns 2 and 3: four connected ones fuse
        h.step(60);
        // The four ones became one 2 in column 2 of the bottom row; a new game starts at 0, and
        // the score is new form times count times ten, 2 * 4 * 10 = 80.
        assertArrayEquals(cells("0 0 2"), field(g));
        assertEquals(80, g.data.score);
        assertEquals("80", g.layerScore.scoreLabel.getLabel().getText().toString());
        // The info object shows 3, one above the highest form reached.
        assertEquals(3, g.layerInfo.infoObject.form);
        // Entry i of the sidebar stands for form i + 1; forms reached have full red, the others
        // less.
        assertEquals(1f, g.sidebar.objects.get(1).getColor().r, 0f); // form 2 reached: bright
        assertTrue(g.sidebar.objects.get(2).getColor().r < 1f);
        assertTrue(g.layerEmitter.emitters.size > 0);
        played("fusion", 0.1f, 0.9f + 2 * 0.09166667f);
        assertTrue(s.getPlayfieldDataStd().hasSave());
        // Three taps of the sidebar step through images, hidden and images with points, and the
        // list and its point labels follow each status.
        for (Sidebar.PointsListStatus st : new Sidebar.PointsListStatus[]{IMAGES, HIDDEN, IMAGES_AND_POINTS}) {
            h.tap(g.sidebar);
            assertEquals(st, Prefs.pointsListStatus);
            assertEquals(st != HIDDEN, g.sidebar.objectList.isVisible());
            assertEquals(st == IMAGES_AND_POINTS, g.sidebar.points.get(0).isVisible());
        }
    }

    @Test
    public void homeThenContinueFromMenu() {
        // Pair 1 and 2, previews 3 and 4, and a bottom row of 5 and 4.
        ScreenGameUnderTheSea g = load(5, grid("1 2 3 4", "5 4"));
        int continued = achievement(CONTINUE);
        h.tap(g.topBar.homeButton);
        h.untilScene(SCENE_MENU).step(5);
        ScreenMenuUnderTheSea menu = (ScreenMenuUnderTheSea) h.game.screen;
        assertTrue(menu.hasSave);
        h.tap(menu.continueButton);
        ScreenGameUnderTheSea c = game(menu);
        assertArrayEquals(cells("5 4"), field(c));
        for (int i = 0; i < 2; i++) {
            // The lower previews hold the restored pair (1, 2) and the upper ones the previews (3,
            // 4).
            assertEquals(1 + i, c.objectsLayer.previewObjectsDown[i].fusionForm);
            assertEquals(3 + i, c.objectsLayer.previewObjectsUp[i].form);
        }
        assertEquals(100, c.layerScore.score);
        assertEquals(5, c.data.highestFusion);
        // Continuing from the menu raised the CONTINUE counter by exactly one.
        assertEquals(continued + 1, achievement(CONTINUE));
        s.getPlayfieldDataStd().getSave().putString("forms", "1,2,3,").flush(); // a save that does not fit
        // A forms list shorter than the field yields an all-empty field rather than a partial one.
        assertArrayEquals(new int[72], field(open()));
    }

    @Test
    public void homeDuringADropStoresWhatTheDropLeaves() {
        ScreenGameUnderTheSea g = load(5, grid("1 1 3 4", "0 1"));
        // The drop starts and the game is left at once, without waiting for it to end.
        new GameControlRunnable(h.game, 0).run();
        h.tap(g.topBar.homeButton);
        h.untilScene(SCENE_MENU).step(5);
        ScreenAbstract menu = h.game.screen;
        h.tap(((ScreenMenuUnderTheSea) menu).continueButton);
        ScreenGameUnderTheSea c = game(menu);
        // The pair of ones joined the 1 in column 1 and fused into a 2, and the save holds that
        // result with 160 = 100 + 2 * 3 * 10 and the former preview 3 as the pair.
        assertArrayEquals(cells("0 2"), field(c));
        assertEquals(160, c.layerScore.score);
        assertEquals(3, c.objectsLayer.previewObjectsDown[0].fusionForm);
    }

    @Test
    public void fusionRules() {
        LayerObjects layer = load(5, grid("1 5 1 1", "1 1 2 1", "0 2 1")).objectsLayer;
        // Each count starts from cleared fusionMarks.
        Arrays.fill(layer.fusionMarks, false);
        assertEquals(2, layer.markConnected(0, 0, 1)); // side by side, not diagonal nor another form
        Arrays.fill(layer.fusionMarks, false);
        // The 2 at column 2 touches only ones and meets the other 2 only diagonally, so it counts
        // itself alone.
        assertEquals(1, layer.markConnected(2, 0, 2));

        // three ones: the next form takes the leftmost place of the lowest row, not the leftmost
        ScreenGameUnderTheSea g = load(5, grid("1 5 1 1", "0 3 1", "0 1"));
        drop(g);
        // The 2 sits at column 2 of the bottom row, where the lower 1 was, though the 1 at column
        // 1 of the row above lies further left; the 5 falls to column 3.
        assertArrayEquals(cells("0 3 2 5"), field(g));
        // 160 = 100 + new form 2 * 3 ones * 10.
        assertEquals(100 + 2 * 3 * 10, g.data.score);

        g = load(12, grid("12 12 1 1", "0 12")); // form 12 fused stays 12
        drop(g);
        assertArrayEquals(cells("0 12"), field(g));
        // Even though no new form comes of it, three 12s score 12 * 3 * 10.
        assertEquals(100 + 12 * 3 * 10, g.data.score);

        // an object resting in the row below the top one ends the game, one in the row below not
        g = load(4, grid("4 1 3 2", "0 0 3", "0 0 4", "0 0 3", "0 0 4", "0 0 3", "0 0 4", "0 0 3", "0 0 4", "0 0 3"));
        drop(g);
        assertTrue(g.touchable);
        drop(g);
        h.step(5);
        // Index 62 = 10 * 6 + 2, row 10 at column 2: the second pair's 3 came to rest in the row
        // below the top one.
        assertEquals(3, field(g)[62]);
        shows("message_gameover");
        // The check-scores screen receives the score of 100, and the ended game's save is deleted.
        assertEquals(100, ScreenCheckScoresAbstract.score);
        assertFalse(s.getPlayfieldDataStd().hasSave());
        played("endsound", 0.8f, 1f);
        h.untilScene(SCENE_CHECKSCORES);
    }

    @Test
    public void kidsClearsSmallFormsAndTestPhaseStopsAtForm6() {
        // Difficulty and test phase are global; the finally block restores them so later tests
        // play normally.
        s.getPrefs().difficulty = Difficulty.LEVEL.KIDS;
        SingletonAbstract.isTestPhase = true;
        try {
            ScreenGameUnderTheSea g = load(8, grid("8 4 1 1", "8 8 0 1", "3 2 0 5", "0 1"));
            drop(g);
            h.step(40);
            // Three 8s became a 9 in the bottom left cell, the 3, 2 and ones below form 4 are
            // gone, and the 5 and the pair's 4 settled in column 3.
            assertArrayEquals(cells("9 0 0 5", "0 0 0 4"), field(g));
            for (AlchemistObject next : g.objectsLayer.previewObjectsUp) assertTrue(next.fusionForm >= 4); // no new form below
            shows("message_try_styles_testphase_end");
            assertFalse(g.touchable);
            // The message's first button leads on to the styles screen.
            h.tap(s.getMessageBox().current.buttonGroup.getChild(0)).untilScene(SCENE_STYLES);
        } finally {
            s.getPrefs().difficulty = Difficulty.LEVEL.NORMAL;
            SingletonAbstract.isTestPhase = false;
        }
    }

    @Test
    public void kidsPreviewDrawnAnewShowsTheFormThatFalls() {
        s.getPrefs().difficulty = Difficulty.LEVEL.KIDS;
        try {
            ScreenGameUnderTheSea g = load(8, grid("8 1 5 5", "8 8 0 1", "3 2 0 5", "0 1"));
            drop(g); // the pair's 1 is below the new limit, so preview 1 is drawn anew
            AlchemistObject preview = g.objectsLayer.previewObjectsUp[1];
            // The upper preview's previousType equals the second form of the lower preview and is
            // at least 4, the new smallest form.
            assertEquals(preview.previousType, g.objectsLayer.previewObjectsDown[1].fusionForm);
            assertTrue(preview.previousType >= 4);
        } finally {
            s.getPrefs().difficulty = Difficulty.LEVEL.NORMAL;
        }
    }

    @Test
    public void undoAndZoomFromTopBar() {
        ScreenGameUnderTheSea g = load(3, grid("1 1 2 2", "1 1"));
        int[] before = field(g);
        // Before any drop there is no undo step, so only the no-data message appears.
        h.tap(g.topBar.undoButton);
        shows("undo_no_data");
        s.getMessageBox().hideAll();
        int undos = achievement(UNDO);
        // Three rounds of drop and undo: each undo restores the field and the score of 100 and
        // counts undosLeft down through 2, 1 and 0, which the counter label shows too.
        for (int left = 2; left >= 0; left--) {
            drop(g);
            assertFalse(Arrays.equals(before, field(g)));
            h.tap(g.topBar.undoButton).step(12);
            assertArrayEquals(before, field(g));
            assertEquals(100, g.layerScore.score);
            assertEquals(left, g.data.undo.undosLeft);
            assertEquals("" + left, g.data.undoSystem.counterLabel.getLabel().getText().toString());
            h.until(() -> g.touchable, 100);
        }
        // Each of the three undos raised the UNDO counter.
        assertEquals(undos + 3, achievement(UNDO));
        drop(g);
        int[] after = field(g);
        // With no undos left the tap only shows a message and leaves the field as it is.
        h.tap(g.topBar.undoButton);
        shows("undo_no_left");
        assertArrayEquals(after, field(g));
        s.getMessageBox().hideAll();

        int zooms = achievement(ZOOM);
        // Two taps turn zoom on and off again; each time the button image, the container scale and
        // the ZOOM counter follow, and the screen stays touchable.
        for (boolean zoomed : new boolean[]{true, false}) {
            h.tap(g.topBar.zoomButton).step(12);
            assertEquals(zoomed, Prefs.zoomed);
            assertSame(s.getAssets().getRegion(zoomed ? "button_dezoom" : "button_zoom"), g.topBar.zoomButton.image.regionDrawable.getRegion());
            assertEquals(s.getPositions().getZoomValue(), g.objectsLayer.playFieldContainer.getScaleX(), 1e-4f);
            assertTrue(g.touchable);
        }
        assertEquals(zooms + 2, achievement(ZOOM));
    }

    @Test
    public void everyStyleAndBackgroundPlays() { // also the big object and the background reactions
        int[][] styles = {{0, 0, 0}, {1, 1, 2}, {2, 2, 1}, {3, 0, 6}}; // style, background, atlas group
        try {
            for (int[] st : styles) {
                s.getAssets().changeImagoStyle(st[0]);
                s.getAssets().changeBackgroundStyle(st[1]);
                // Pair 2 and 1 beside a bottom row of two 2s: three 2s fuse into a 3, above the
                // highest form 2.
                ScreenGameUnderTheSea g = load(2, grid("2 1 1 1", "2 2"));
                drop(g); // a new highest form
                // bigObjectForm gives 0 once the big object has left the stage.
                assertEquals(3, bigObjectForm(g.stage));
                if (st[0] == 0) { // a swipe down where the big object flies drops the pair
                    LayerObjects layer = g.objectsLayer;
                    h.until(() -> g.touchable, 100);
                    swipe(bigObject(g.stage), 0, -2 * layer.tileSize * layer.playFieldContainer.getScaleX());
                    assertFalse(g.touchable);
                    h.until(() -> g.touchable, 100);
                }
                // 140 steps let the big object leave before its absence is checked.
                h.step(140);
                assertEquals(0, bigObjectForm(g.stage));
                // Regions are found by name and by 100 times the atlas group plus the form, so
                // form 3 in group 2 is 203.
                assertSame(s.getAssets().getRegion("objekt", 100 * st[2] + 3), g.objectsLayer.objects[0].regionDrawable.getRegion());
                GameBackgroundAbstract b = g.background; // reacts to the new highest form
                // Each background kind is checked its own way; the cast in the last branch fails
                // for any other kind.
                if (b instanceof GameBackgroundUnderTheSeaStandard) {
                    GameBackgroundUnderTheSeaStandard sb = (GameBackgroundUnderTheSeaStandard) b;
                    assertEquals(sb.groundBaseY[1] - (sb.groundBaseY[1] - sb.groundOffset[1]) / 11f * 2, sb.grounds[1].getY(), 0.5f);
                } else if (b instanceof GameBackgroundUnderTheSeaSunkenShips) {
                    Actor l = ((GameBackgroundUnderTheSeaSunkenShips) b).layers.get(4);
                    assertEquals((SingletonAbstract.screenWidth - l.getWidth()) / 11f * 2, l.getX(), 0.5f);
                } else assertEquals(((GameBackgroundUnderTheSeaWaterShader) b).palette[4], ((GameBackgroundUnderTheSeaWaterShader) b).backgroundColorActor.getColor());
                // With style 1 the test waits until some object is drawn more than one unit above
                // its field position.
                if (st[0] == 1) h.until(() -> { // the frogs hop
                    for (AlchemistObject o : g.objectsLayer.objects) if (o.getY() > o.fieldPosition.y + 1) return true;
                    return false;
                }, 140);
            }
        } finally {
            s.getAssets().changeImagoStyle(0);
            s.getAssets().changeBackgroundStyle(0);
        }
    }

    static Group bigObject(Stage stage) {
        // The first top-level ExtendedGroup whose first child is an AlchemistObject counts as the
        // big object; null when there is none.
        for (Actor a : stage.getActors()) if (a instanceof ExtendedGroup && ((Group) a).getChild(0) instanceof AlchemistObject) return (Group) a;
        return null;
    }

    static int bigObjectForm(Stage stage) {
        Group big = bigObject(stage);
        return big == null ? 0 : ((AlchemistObject) big.getChild(0)).form;
    }

    @Test
    public void updateMessagesSeen() {
        UpdateMessages u = s.getPrefs().updateMessages;
        // Set to -1, the update message is reported by checkStatus.
        u.seen.put(UpdateMessages.Mode.UPDATE, -1);
        assertTrue(u.checkStatus(UpdateMessages.Mode.UPDATE, false));
        // At UPDATE_VERSION - 1 it is not reported, nor by the call with true; after that call the
        // same check with false reports it again.
        u.seen.put(UpdateMessages.Mode.UPDATE, UpdateMessages.UPDATE_VERSION - 1);
        assertFalse(u.checkStatus(UpdateMessages.Mode.UPDATE, false));
        assertFalse(u.checkStatus(UpdateMessages.Mode.UPDATE, true));
        assertTrue(u.checkStatus(UpdateMessages.Mode.UPDATE, false));
    }
}
