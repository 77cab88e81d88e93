package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.PrefsAbstract;
import de.belladex.hasi.PurchasesAbstract;
import de.belladex.hasi.ScreenStylesAbstract;
import de.belladex.hasi.SingletonAbstract;

/**
 * The styles screen of this version: previews are objects of the style, and starting sets the
 * chosen background and object style before a new game.
 */
class ScreenStyles extends ScreenStylesAbstract {
    /** The forms shown in a preview, one per quarter. */
    public static final int[] previewForms = {1, 4, 8, 12};

    public ScreenStyles(GameAbstract gameAbstract) {
        super(gameAbstract);
        endTestPhase();
        Singleton singleton = Singleton.getInstance();
        Actor header = singleton.getHelper().createHeader();
        stage.addActor(singleton.getHelper().createBackground());
        stage.addActor(header);
        initLayer(header.getY());
    }

    /**
     * Ends a test game of a style or background (tryGame): what is not owned is put back to the
     * free style and background 0.
     */
    public static void endTestPhase() {
        if (!SingletonAbstract.isTestPhase) return;
        SingletonAbstract.isTestPhase = false;
        Singleton singleton = Singleton.getInstance();
        PurchasesAbstract purchases = singleton.getPurchases();
        if (purchases.isAboBought()) return;
        if (!purchases.getPurchase(purchases.getPurchaseOptionStyle(PrefsAbstract.styleOptions.get(PrefsAbstract.StyleOptions.STYLE)))) singleton.getAssets().changeImagoStyle(0);
        if (!purchases.getPurchase(purchases.getPurchaseOptionBackground(PrefsAbstract.styleOptions.get(PrefsAbstract.StyleOptions.BACKGROUND)))) singleton.getAssets().changeBackgroundStyle(0);
    }

    /**
     * Four objects of the style in a square of previewSize; not owned styles are dimmed.
     */
    @Override
    public Group getPreviewObjects(int index, float groupWidth, float previewSize, boolean full) {
        Singleton singleton = Singleton.getInstance();
        Group group = new Group();
        group.setSize(groupWidth, previewSize);
        group.setTouchable(Touchable.disabled);
        float size = previewSize / 2f;
        for (int i = 0; i < previewForms.length; i++) {
            AlchemistObject object = new AlchemistObject(AlchemistObject.Choices.STYLESCREEN, previewForms[i], size);
            object.style = singleton.getAssets().getStyle(index);
            object.changeTexture();
            object.setBounds((groupWidth - previewSize) / 2f + (i % 2) * size, (1 - i / 2) * size, size, size);
            if (!full) object.getColor().a = 0.6f;
            group.addActor(object);
        }
        return group;
    }

    /**
     * Sets the background and object style (an index below 0 keeps the current one) and starts a
     * new normal game.
     */
    @Override
    public void startGame(int indexBck, int indexObj) {
        Singleton singleton = Singleton.getInstance();
        if (indexBck >= 0) singleton.getAssets().changeBackgroundStyle(indexBck);
        if (indexObj >= 0) singleton.getAssets().changeImagoStyle(indexObj);
        Singleton.gameMode = Singleton.GAMEMODE.NORMAL;
        singleton.startNewGame(true);
    }
}
