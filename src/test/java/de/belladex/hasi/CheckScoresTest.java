/*
 * Drives the game from the menu through a finished game into the check-scores screen and tests
 * what happens there. It covers sending a score to HighscoreServerStandIn, the checks on the typed
 * name and on each kind of server answer, play again after the free games, and the rules of the
 * local highscore list. gameOver points the highscore.server property at a loopback port and
 * leaves that screen in check. awaitAnswer steps frames until a request comes back, and answer
 * feeds a reply straight into the screen through MultiActionRunnable and returns the message
 * shown. The @After method stops the server and clears the property.
 */
package de.belladex.hasi;

import static de.belladex.hasi.ScreenAbstract.SceneType.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;

import de.belladex.hasi.ScreenCheckScoresAbstract.RequestStatus;
import de.belladex.hasi.firework.Firework;
import de.belladex.magicalchemist.ScreenGameBase;
import de.belladex.magicalchemist.ScreenMenu;
import de.belladex.magicalchemist.Singleton;
import de.belladex.magicalchemistunderthesea.DesktopNativeTextView;
import de.belladex.scoreserver.HighscoreServerStandIn;

/** Checking scores after a game, and the highscore lists. */
public class CheckScoresTest extends EngineTestBase {
    /**
     * Set by gameOver; the helpers below need gameOver to have run first.
     */
    ScreenCheckScoresAbstract check;

    @After
    public void stopServer() {
        HighscoreServerStandIn.stop();
        System.clearProperty("highscore.server");
    }

    /** A game ends with the score; the server setting points at a free loopback port. */
    int gameOver(int score) throws Exception {
        int port;
        // Port 0 lets the system pick a free port, and closing the socket at once frees it again,
        // so nothing listens there unless a test starts the server on it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("highscore.server", "http://127.0.0.1:" + port);
        toMenu(false);
        press(((ScreenMenu) h.game.screen).newGameButton);
        h.untilScene(SCENE_GAME).step(20);
        // The score is written into the playfield data just before gameOver, so the check screen
        // receives exactly this value.
        s.getPlayfieldData().score = score;
        ((ScreenGameBase) h.game.screen).gameOver();
        h.untilScene(SCENE_CHECKSCORES);
        check = (ScreenCheckScoresAbstract) h.game.screen;
        return port;
    }

    void awaitAnswer() throws InterruptedException {
        // Polls until requestStatus moves past SENT in the enum order, sleeping 10 ms and stepping
        // one frame each round, and gives up after 500 rounds (about 5 s).
        for (int i = 0; i < 500 && check.requestStatus.ordinal() <= RequestStatus.SENT.ordinal(); i++) {
            Thread.sleep(10);
            h.step(1);
        }
        // One more pause and frame so that the reply's effects, such as a message or a label,
        // reach the screen.
        Thread.sleep(10);
        h.step(1);
    }

    String answer(int kind, String answer) {
        // Old boxes are hidden first, so message() reports what this answer caused.
        s.getMessageBox().hideAll();
        new MultiActionRunnable(kind, check, answer).run();
        return message();
    }

    @Test
    public void scoreReachesServerAndHighscoresCelebrate() throws Exception {
        HighscoreServerStandIn.start(gameOver(500));
        type("Anna");
        press(button("Send online"));
        awaitAnswer();
        String result = check.resultLabel.getText().toString();
        // With a single score both the local and the online place are 1, and the online total is
        // 1.
        assertTrue(result, result.contains("Your place: 1") && result.contains("Online place: 1 / 1"));

        press(button("Highscores"));
        h.until(() -> h.game.screen instanceof ScreenHighscoresAbstract, 100).step(2);
        DesktopNativeTextView list = (DesktopNativeTextView) s.getNativeTextView();
        assertTrue(list.scrollPane.isVisible());
        // [GOLD]...[] is libGDX colour markup, so the player's own line is coloured.
        assertEquals("[GOLD]1. Anna (500)[]\n", list.label.getText().toString());
        int shows = 0;
        // A new highscore shows one Firework and one Emitter on the stage, two actors in all.
        for (Actor a : h.game.screen.stage.getActors()) shows += a instanceof Firework || a instanceof Emitter ? 1 : 0;
        assertEquals(2, shows);
        press(button("Gravity"));
        // The gravity list has no scores, so its placeholder text is shown.
        assertEquals("No highscores yet.", list.label.getText().toString());
    }

    @Test
    public void namesAndAnswersAreChecked() throws Exception {
        gameOver(120); // no server listens there
        // The name is cleaned to "Bob" and stored, yet the prompt for a name is shown again;
        // "noname" gets the same prompt.
        assertEquals("Please enter your name.", answer(MultiActionRunnable.CHECK_SCORES_PLAYER_NAME, " Bo#b "));
        assertEquals("Bob", PrefsAbstract.playerName);
        assertEquals("Please enter your name.", answer(MultiActionRunnable.CHECK_SCORES_PLAYER_NAME, "noname"));
        s.getMessageBox().hideAll();
        type("Eve");
        press(button("Keep local"));
        // Keeping the score local puts it first in the empty local list.
        assertEquals(1, ScreenCheckScoresAbstract.localPosition);
        awaitAnswer();
        // Nothing listens on the chosen port, so sending fails.
        assertEquals("The scores could not be sent.", message());

        // The answer "place#total" sets onlineTotal from its second field.
        answer(MultiActionRunnable.CHECK_SCORES_ONLINE_POSITION, "3#120");
        assertEquals(120, check.onlineTotal);
        // Four fields add a second place and total, shown in parentheses.
        answer(MultiActionRunnable.CHECK_SCORES_ONLINE_POSITION, "4#130#1#40");
        assertTrue(check.resultLabel.getText().toString().endsWith("Online place: 4 / 130 (1 / 40)"));
        // A non-number, a single field and a null answer each end in the failure message.
        for (String bad : new String[]{"x#1", "5", null}) assertEquals(bad, "The scores could not be sent.", answer(MultiActionRunnable.CHECK_SCORES_ONLINE_POSITION, bad));
        assertEquals("Purchase failed", answer(MultiActionRunnable.CHECK_SCORES_SUBMIT_ANSWER, "purchase_failed"));
        // Only the answer "ok" sets scoreSent; the failure answer leaves it false.
        assertFalse(ScreenCheckScoresAbstract.scoreSent);
        answer(MultiActionRunnable.CHECK_SCORES_SUBMIT_ANSWER, "ok");
        assertTrue(ScreenCheckScoresAbstract.scoreSent);
        awaitAnswer(); // the position is asked next
        assertEquals("The scores could not be sent.", message());
    }

    @Test
    public void playAgainIsCountedAndWaitsInTheTrial() throws Exception {
        gameOver(10);
        // The counter stands at the number of free games, so the next game started is the first
        // one past them.
        PrefsAbstract.gamesStarted = Singleton.FREE_GAMES;
        press(button("Play again"));
        press(button("Play again"));
        h.untilScene(SCENE_TRIAL);
        // Two presses raise the count by only one, and the trial screen follows.
        assertEquals(Singleton.FREE_GAMES + 1, PrefsAbstract.gamesStarted);
    }

    @Test
    public void localListKeepsTheBestTwentyCleanNames() {
        toMenu(false);
        LocalHighscores list = new LocalHighscores();
        // a (100) enters at 1 and b (300) enters at 1. c (200) enters at 2, and d with the same
        // 200 enters at 3, behind the earlier equal score.
        int[] positions = {list.addScore("a", 100, false), list.addScore("b", 300, false), list.addScore("c", 200, false), list.addScore("d", 200, false)};
        assertArrayEquals(new int[]{1, 1, 2, 3}, positions);
        assertEquals("1. b (300)\n2. c (200)\n3. d (200)\n4. a (100)\n", list.getListText(false));
        // With true the other list is read, and it is still empty.
        assertEquals("", list.getListText(true));
        for (int i = 0; i < 16; i++) list.addScore("f", 100, false);
        // The four names plus 16 more fill 20 places. "g" with 100 beats no entry, so it is
        // refused with -1.
        assertEquals(-1, list.addScore("g", 100, false));
        // 101 beats every 100, so "h" takes place 4 and the last f drops out.
        assertEquals(4, list.addScore("h", 101, false));
        // A new LocalHighscores reads the same saved list, which still holds 20 lines with an f
        // last.
        String text = new LocalHighscores().getListText(false);
        assertTrue(text.split("\n").length == 20 && text.endsWith("\n20. f (100)\n"));
        // The characters # , < > & and the newline are dropped and the outer spaces are trimmed,
        // so " A#b, c<d>&e\n" becomes "Ab cde".
        assertEquals("Ab cde", LocalHighscores.cleanName(" A#b, c<d>&e\n"));
        // Names are cut after 11 characters, which here drops the space and everything behind it.
        assertEquals("Abcdefghijk", LocalHighscores.cleanName("Abcdefghijk lmn"));
    }
}
