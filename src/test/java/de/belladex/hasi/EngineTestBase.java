/*
 * Base for engine tests. toMenu builds a new GameHarness, takes the Singleton and waits for the
 * menu, and when hints is false it first marks every hint as shown so no hint box gets in the way.
 * The helpers act on h and s, so toMenu must run before any of them.
 */
package de.belladex.hasi;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import de.belladex.GameHarness;
import de.belladex.hasi.ScreenAbstract.SceneType;
import de.belladex.magicalchemist.Prefs;
import de.belladex.magicalchemist.Singleton;

/** Starts the game afresh (own preferences) up to the menu; touches go through the game's input. */
abstract class EngineTestBase {
    GameHarness h;
    Singleton s;

    void toMenu(boolean hints) {
        h = new GameHarness();
        s = Singleton.getInstance();
        if (!hints) for (Prefs.HintsEntries e : Prefs.HintsEntries.values()) s.getPrefs().hintsShown.put(e, true);
        h.untilScene(SceneType.SCENE_MENU);
    }

    void go(SceneType type) {
        h.game.showNewScreenWithTransition(type);
        h.untilScene(type).step(2);
    }

    void press(Actor a) {
        // The actor's centre goes from local to stage to screen coordinates, because the game's
        // input takes screen coordinates.
        Vector2 v = a.getStage().stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(a.getWidth() / 2f, a.getHeight() / 2f)));
        h.game.input.touchDown((int) v.x, (int) v.y, 0, 0);
        h.game.input.touchUp((int) v.x, (int) v.y, 0, 0);
        // Touch down and up come in the same frame, and one step lets the click take effect.
        h.step(1);
    }

    void type(String text) {
        for (char c : text.toCharArray()) h.game.screen.stage.keyTyped(c);
    }

    /** The first button of the screen with the label text or the image region "button_...". */
    ExtendedButton button(String name) {
        ExtendedButton b = find(h.game.screen.stage.getRoot(), name, name.startsWith("button_") ? s.getAssets().getRegion(name) : null);
        if (b == null) throw new AssertionError(name + " not on " + h.game.screen);
        return b;
    }

    /**
     * Searches depth first in child order. A button matches by its label text or by the very same
     * region object, and the first match wins.
     */
    static ExtendedButton find(Group group, String name, Object region) {
        for (Actor a : group.getChildren()) {
            ExtendedButton b = a instanceof ExtendedButton ? (ExtendedButton) a : null;
            if (b != null && (b.label != null && name.equals(b.label.getLabel().getText().toString())
                    || b.image != null && ((TextureRegionDrawable) b.image.getDrawable()).getRegion() == region)) return b;
            if (a instanceof Group && (b = find((Group) a, name, region)) != null) return b;
        }
        return null;
    }

    String message() {
        MessageGroup m = s.getMessageBox().current;
        // Null when no box is showing.
        return m == null ? null : m.label.getLabel().getText().toString();
    }
}
