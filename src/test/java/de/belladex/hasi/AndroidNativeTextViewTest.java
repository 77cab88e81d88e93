/*
 * Checks under Robolectric that the Android native text view shows the local highscore list. The
 * view starts hidden and becomes visible when the highscore screen opens, with the current
 * player's line in bold. It is placed where the screen's list bounds say, and it hides again a
 * short time after the screen changes away. A second test gives toHTML a fixed list and checks
 * that only an exact match of the player name gets the colour and bold tags. Both tests use the
 * launcher from AndroidAdHandlerTest to build and wire the view.
 */
package de.belladex.hasi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import de.belladex.hasi.ScreenAbstract.SceneType;

/** The highscore list in the native text view, wired as AndroidLauncher does (see AndroidAdHandlerTest). */
@RunWith(RobolectricTestRunner.class)
public class AndroidNativeTextViewTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own launcher and
     * must call start() or wire() on it before reading text.
     */
    final AndroidAdHandlerTest launcher = new AndroidAdHandlerTest();

    @Test
    public void highscoreListShowsInTheTextView() {
        launcher.start();
        AndroidNativeTextView text = launcher.text;
        ScrollView view = text.scrollView;
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(SingletonAbstract.fontScale * 1.6f, text.textView.getTextSize(), 0.01f);
        // The player name is set before the scores are added, so Ann's entry is the one to
        // highlight; Bob's 300 puts him above Ann's 200.
        PrefsAbstract.playerName = "Ann";
        new LocalHighscores().addScore("Bob", 300, false);
        new LocalHighscores().addScore("Ann", 200, false);
        launcher.h.game.showNewScreenWithTransition(SceneType.SCENE_HIGHSCORE);
        // The two extra frames let the new screen fill and show the text view before the asserts
        // below.
        launcher.h.untilScene(SceneType.SCENE_HIGHSCORE).step(2);

        assertEquals(View.VISIBLE, view.getVisibility());
        Spanned shown = (Spanned) text.textView.getText();
        assertEquals("1. Bob (300)\n2. Ann (200)\n", shown.toString());
        StyleSpan[] bold = shown.getSpans(0, shown.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        // Exactly one bold span, covering Ann's line without its newline, so the highlight follows
        // playerName and not the list position.
        assertEquals("2. Ann (200)", shown.subSequence(shown.getSpanStart(bold[0]), shown.getSpanEnd(bold[0])).toString());
        Rectangle bounds = ((ScreenHighscoresAbstract) launcher.h.game.screen).listBounds;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(Math.round(bounds.x), params.leftMargin);
        // libGDX y grows upwards and Android margins grow downwards, so the top margin is
        // screenHeight - y - height; for example, 960 - 100 - 600 = 260.
        assertEquals(Math.round(SingletonAbstract.screenHeight - bounds.y - bounds.height), params.topMargin);
        assertEquals(Math.round(bounds.width - Math.round(SingletonAbstract.borderWidth / 2f)), params.width);

        launcher.h.game.showNewScreenWithTransition(SceneType.SCENE_MENU);
        // The view is still shown right after the transition starts, and it is hidden only once
        // the main looper has run 200 ms of posted work.
        assertEquals(View.VISIBLE, view.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void toHtmlHighlightsOnlyThePlayersEntry() {
        launcher.wire();
        String list = "1. Annabel (300)\n2. Ann (200)\n3. Bob (100)\n";
        try {
            PrefsAbstract.playerName = "Ann";
            assertEquals("1. Annabel (300)<br><font color=#FFD700><b>2. Ann (200)</b></font><br>3. Bob (100)<br>",
                    launcher.text.toHTML(list));
            // With "Ann", the longer name "Annabel" was not marked. With "A.n" nothing is marked,
            // so the name must match a line's whole name character for character.
            PrefsAbstract.playerName = "A.n";
            assertEquals("1. Annabel (300)<br>2. Ann (200)<br>3. Bob (100)<br>", launcher.text.toHTML(list));
        } finally {
            // playerName is static and shared by every test, so it is reset even when an assert
            // fails.
            PrefsAbstract.playerName = "";
        }
    }
}
