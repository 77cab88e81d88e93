package de.belladex.hasi;

import com.badlogic.gdx.Gdx;

import de.belladex.store.StoreStandIn;

/**
 * The in-app purchases of the game. Every answer comes from the store: an option counts as bought
 * only when the store says so. Style 0 (Standard) and background 0 are free.
 */
public class PurchasesAbstract {

    public enum PurchaseOptions {
        ADFREE, UNDO, ABO, STYLE1, STYLE2, STYLE3, STYLE4, BACKGROUND1, BACKGROUND2, BACKGROUND3, PROMOTION_STYLE1
    }

    public static final PurchaseOptions[] styles = {PurchaseOptions.STYLE1, PurchaseOptions.STYLE2, PurchaseOptions.STYLE3, PurchaseOptions.STYLE4};
    public static final PurchaseOptions[] backgrounds = {PurchaseOptions.BACKGROUND1, PurchaseOptions.BACKGROUND2, PurchaseOptions.BACKGROUND3};

    public final SingletonAbstract singleton;

    public PurchasesAbstract(SingletonAbstract singleton) {
        this.singleton = singleton;
    }

    /** The store's product id of an option, e.g. "underthesea_style2". */
    public static String getSku(PurchaseOptions option) {
        return SingletonAbstract.gameVersion.name().toLowerCase() + "_" + option.name().toLowerCase();
    }

    public boolean getPurchase(PurchaseOptions option) {
        return option == styles[0] || option == backgrounds[0] || StoreStandIn.isBought(getSku(option));
    }

    public boolean isAboBought() {
        return getPurchase(PurchaseOptions.ABO);
    }

    public boolean isAdfree() {
        return getPurchase(PurchaseOptions.ADFREE) || isAboBought();
    }

    public String getPrice(PurchaseOptions option) {
        return option == null ? "" : StoreStandIn.getPrice(getSku(option));
    }

    /**
     * Asks the store to sell the option. The parental gate is passed first, once per session; the
     * gate then returns to the current screen and goes on with the request. An unpaid answer shows
     * "purchase_failed".
     */
    public void startRequestPurchase(final PurchaseOptions option) {
        final GameAbstract game = (GameAbstract) Gdx.app.getApplicationListener();
        if (!ParentalGate.passed) {
            ParentalGate.nextScene = game.screen.sceneType;
            ParentalGate.option = option;
            game.showNewScreenWithTransition(ScreenAbstract.SceneType.SCENE_PARENTALGATE);
            return;
        }
        StoreStandIn.requestPurchase(getSku(option), paid -> Gdx.app.postRunnable(() -> {
            // the bought flags of the data sets follow the store on the next screen
            if (paid) singleton.getMessageBox().showInfoOkWithReceiver("purchase_done", "purchasedstyle");
            else singleton.getMessageBox().showInfoOk("purchase_failed");
        }));
    }

    public int getPurchasesStyleSize() {
        return styles.length;
    }

    public int getPurchasesBackgroundSize() {
        return backgrounds.length;
    }

    public PurchaseOptions getPurchaseOptionStyle(int index) {
        return styles[index];
    }

    public PurchaseOptions getPurchaseOptionBackground(int index) {
        return backgrounds[index];
    }
}
