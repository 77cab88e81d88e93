package de.belladex.hasi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.OrderedMap;

import java.util.MissingResourceException;

import de.belladex.magicalchemist.Achievements;
import de.belladex.magicalchemist.Assets;
import de.belladex.magicalchemist.AssetsSounds;
import de.belladex.magicalchemist.Positions;

/**
 * Holds the screen metrics of the game (static) and hands out the shared parts of the game: assets,
 * sounds, buttons, fonts, preferences, purchases, message box, ads and the localized strings.
 */
public abstract class SingletonAbstract {
    public enum GameVersions {CLASSIC, XMAS, SPRINGTIME, HALLOWEEN, UNDERTHESEA, ANIMALKINGDOM, SHUFFLE, MINDSENSUS, FORKIDS}

    public static GameVersions gameVersion;
    public static int screenWidth, screenHeight, contentWidth;
    public static float stageWidth, stageHeight, worldWidth, worldHeight, unit, unitX, unitY, spacing, tileSize,
            lineHeight, bottomMargin, borderWidth, fontScale, scale, dpi;
    public static boolean widescreen, isLandscape, rotated, useInlineBanner, isTestPhase, compactLayout;

    /** Set by the game on create. */
    public AdHandler adHandler;
    public NativeTextView nativeTextView;
    public ButtonsAbstract buttons;
    public Fonts fonts;
    public PurchasesAbstract purchases;
    public CountryManager countryManager;
    public I18NBundle bundle;
    /** The styles and backgrounds by modus; the bought flags are refreshed on every screen change. */
    public final DataSet.DataSets dataSets = new DataSet.DataSets();

    /**
     * Portrait world of one pixel per unit. The layout unit is a 64th of the height, but never more
     * than a 36th of the width, so narrow and wide screens keep their content inside.
     */
    public static void initMetrics(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        stageWidth = worldWidth = width;
        stageHeight = worldHeight = height;
        isLandscape = rotated = width > height;
        widescreen = width > height * 0.8f;
        compactLayout = height < width * 1.5f;
        dpi = Gdx.graphics.getPpiX();
        contentWidth = (int) Math.min(width, height / 1.6f);
        unit = Math.min(height / 64f, width / 36f);
        unitX = width / 32f;
        unitY = height / 64f;
        spacing = unit;
        lineHeight = unit * 2f;
        bottomMargin = unit;
        borderWidth = unit / 4f;
        // the native text view takes pixel sizes: 1.6 * unit is a readable list text
        fontScale = unit;
        scale = width / 720f;
        tileSize = contentWidth / 7f;
        ButtonsAbstract.buttonSize = unit * 5f;
        final float left = (width - contentWidth) / 2f + spacing;
        final float bottom = bottomMargin + ButtonsAbstract.buttonSize * 1.3f;
        ButtonsAbstract.menuBounds.set(left, bottom, contentWidth - 2 * spacing, height - bottom - ButtonsAbstract.buttonSize * 2f);
    }

    public static void errorMessage(String text) {
        Gdx.app.error("hasi", text);
    }

    /**
     * Index of the first invisible actor, or -1 when every actor is visible.
     */
    public static int getFreeActor(Array actors) {
        for (int i = 0; i < actors.size; i++) {
            if (!((Actor) actors.get(i)).isVisible()) return i;
        }
        return -1;
    }

    public abstract Assets getAssets();

    public abstract AssetsSounds getSounds();

    public abstract Achievements getAchievements();

    public abstract PrefsAbstract getPrefs();

    public abstract MessageStageAbstract getMessageBox();

    public abstract Positions getPositions();

    public DataAbstractStyles getStyles() {
        return getAssets().getStyle();
    }

    public ButtonsAbstract getButtons() {
        if (buttons == null) buttons = new ButtonsAbstract(this);
        return buttons;
    }

    public Fonts getFonts() {
        if (fonts == null) fonts = new Fonts();
        return fonts;
    }

    public PurchasesAbstract getPurchases() {
        if (purchases == null) purchases = new PurchasesAbstract(this);
        return purchases;
    }

    public CountryManager getCountryManager() {
        if (countryManager == null) countryManager = new CountryManager();
        return countryManager;
    }

    public AdHandler getAdHandler() {
        return adHandler;
    }

    public NativeTextView getNativeTextView() {
        return nativeTextView;
    }

    public float getVolume() {
        return PrefsAbstract.soundVolume;
    }

    /**
     * The text for the key from i18n/strings; a missing key gives the key itself.
     */
    public String getLocalString(String key) {
        final String text = getLocalStringCheck(key);
        return text.isEmpty() ? key : text;
    }

    /**
     * The text for the key from i18n/strings; a missing key gives "".
     */
    public String getLocalStringCheck(String key) {
        if (bundle == null) bundle = I18NBundle.createBundle(Gdx.files.internal("i18n/strings"));
        try {
            return bundle.get(key);
        } catch (MissingResourceException e) {
            return "";
        }
    }

    /**
     * Puts the version name (app_string) in place of %VERSION%.
     */
    public String getStringVersion(String text) {
        return text.replace("%VERSION%", getLocalString("app_string"));
    }

    /**
     * Scrolls the pane to the row of the pending style, else of the pending background (the styles
     * screen passes -1 for the first argument). Returns 1 when it scrolled, 0 when there was nothing.
     */
    public int scrollToButtonPack(int optionIndex, int styleIndex, int backgroundIndex, ScrollPane scrollPane, OrderedMap rows) {
        final PurchasesAbstract purchases = getPurchases();
        final Object option;
        if (styleIndex >= 0) option = purchases.getPurchaseOptionStyle(styleIndex);
        else if (backgroundIndex >= 0) option = purchases.getPurchaseOptionBackground(backgroundIndex);
        else return 0;
        final Actor row = (Actor) rows.get(option);
        if (row == null) return 0;
        scrollPane.layout();
        scrollPane.scrollTo(row.getX(), row.getY(), row.getWidth(), row.getHeight(), false, true);
        scrollPane.updateVisualScroll();
        return 1;
    }
}
