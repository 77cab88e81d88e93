package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.function.Predicate;

import de.belladex.GameHarness;
import de.belladex.hasi.MessageGroup;
import de.belladex.hasi.ScreenAbstract.SceneType;

/** A game of its own (fresh singleton, preferences and menu state) started up to the menu. */
abstract class ScreenTestBase {
    GameHarness h;
    Singleton s;

    /** Starts the game: the loading screen is up, the menu not yet. */
    void start() {
        h = new GameHarness();
        s = Singleton.getInstance();
    }

    ScreenMenu menu() {
        h.untilScene(SceneType.SCENE_MENU).step(2);
        return (ScreenMenu) h.game.screen;
    }

    /** Taps the actor and waits for the scene. */
    void go(Actor actor, SceneType type) {
        h.tap(actor).untilScene(type).step(2);
    }

    /** The first actor of the tree under a that matches. */
    static Actor find(Actor a, Predicate<Actor> p) {
        if (p.test(a)) return a;
        if (a instanceof Group) for (Actor c : ((Group) a).getChildren()) {
            Actor f = find(c, p);
            if (f != null) return f;
        }
        return null;
    }

    /** Every text on the current screen, one per line. */
    String texts() {
        StringBuilder b = new StringBuilder();
        find(h.game.screen.stage.getRoot(), a -> a instanceof Label && b.append(((Label) a).getText()).append('\n') == null);
        return b.toString();
    }

    /** The text of the open message, or null. */
    String message() {
        MessageGroup m = s.getMessageBox().current;
        return m == null ? null : m.label.getLabel().getText().toString();
    }

    /** Answers the open message with its first button. */
    void answer() {
        h.tap(s.getMessageBox().current.buttonGroup.getChildren().first()).step(10);
    }
}
