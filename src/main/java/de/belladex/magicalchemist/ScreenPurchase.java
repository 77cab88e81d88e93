/*
 * Lists the purchasable options that are not styles, one row each, with a text on the left and a
 * price button on the right, under a headline and inside a scroll pane. Each button either starts
 * a purchase, opens the promotion screen, or asks first through a message whose answer comes back
 * through messageReceiver. Rows are kept in purchaseGroups by option, and rows already owned are
 * dimmed and do not react to touch.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

import de.belladex.hasi.ButtonsAbstract;
import de.belladex.hasi.ExtendedButton;
import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.PurchasesAbstract;
import de.belladex.hasi.ScreenAbstract;
import de.belladex.hasi.SingletonAbstract;

import java.util.concurrent.Callable;

/**
 * The in-app purchases that are not styles: one row per option with its text and a button with the
 * price. Undo is offered through a message first (MultiTaskCallable, then "undo#OK"), the
 * promotion style on the promotion screen; owned rows are dimmed.
 */
class ScreenPurchase extends ScreenAbstract {
    /**
     * The order of this array is the order of the rows on screen.
     */
    public static final PurchasesAbstract.PurchaseOptions[] options = {PurchasesAbstract.PurchaseOptions.ADFREE, PurchasesAbstract.PurchaseOptions.UNDO, PurchasesAbstract.PurchaseOptions.ABO, PurchasesAbstract.PurchaseOptions.PROMOTION_STYLE1};
    public final Singleton singleton;
    public ScrollPane scrollPane;
    public ObjectMap<PurchasesAbstract.PurchaseOptions, Group> purchaseGroups;

    public ScreenPurchase(GameAbstract gameAbstract) {
        super(gameAbstract, SceneType.SCENE_PURCHASE);
        this.singleton = Singleton.getInstance();
        Actor header = singleton.getHelper().createHeader();
        stage.addActor(singleton.getHelper().createBackground());
        stage.addActor(header);
        PurchasesAbstract purchases = singleton.getPurchases();
        float width = ButtonsAbstract.menuBounds.width;
        float buttonWidth = ButtonsAbstract.buttonSize * 1.5f;
        float padding = SingletonAbstract.spacing / 2f;
        purchaseGroups = new ObjectMap<>(options.length);
        // The capacity covers the headline plus one row and at most one separator per option.
        Array<Actor> array = new Array<>(options.length * 2 + 1);
        array.add(singleton.getButtons().createStandardHeadline(singleton.getLocalString("menu_purchase_headline"), true));
        for (final PurchasesAbstract.PurchaseOptions option : options) {
            // The text width leaves room for the price button and three paddings.
            Group text = singleton.getButtons().createTextGroup(singleton.getLocalString("purchase_" + option.name().toLowerCase()), width - buttonWidth - 3f * padding, 0.9f, true, false);
            Callable call = option == PurchasesAbstract.PurchaseOptions.UNDO ? new MultiTaskCallable(this, 1) : () -> {
                // The promotion is sold on its own screen, after its question.
                if (option == PurchasesAbstract.PurchaseOptions.PROMOTION_STYLE1) game.showNewScreenWithTransition(SceneType.SCENE_PROMOTION);
                else singleton.getPurchases().startRequestPurchase(option);
                return false;
            };
            ExtendedButton button = singleton.getButtons().createLabelButton(purchases.getPrice(option), buttonWidth, call);
            Group row = new Group();
            // The row takes the taller of text and button plus one padding. For a 120 px text, an
            // 80 px button and a padding of 10, the row is 130 px high, the text sits at y 10 and
            // the button is centred at y 25.
            row.setSize(width, Math.max(text.getHeight(), button.getHeight()) + padding);
            text.setPosition(0f, row.getHeight() - text.getHeight());
            button.setPosition(width - buttonWidth - padding, row.getHeight() / 2f - button.getHeight() / 2f);
            row.addActor(text);
            row.addActor(button);
            // An active subscription dims every row, including options that were never bought one
            // by one.
            if (purchases.getPurchase(option) || purchases.isAboBought()) {
                row.getColor().a = 0.5f;
                row.setTouchable(Touchable.disabled);
            }
            purchaseGroups.put(option, row);
            // A size above 1 means the headline and at least one row are already in the array, so
            // separators go only between rows.
            if (array.size > 1) array.add(singleton.getButtons().getSeperator());
            array.add(row);
        }
        Actor[] layer = singleton.getButtons().buildButtonGroup(header.getY(), array);
        // The first actor that buildButtonGroup returns is cast to ScrollPane and kept in a field,
        // so the returned layer must keep that order.
        scrollPane = (ScrollPane) layer[0];
        stage.addActor(scrollPane);
        stage.addActor(layer[1]);
        ExtendedButton home = singleton.getButtons().getHomeButton();
        stage.addActor(home);
        ButtonsAbstract.distributeButtonsEdges(new ExtendedButton[]{home});
    }

    @Override
    public void messageReceiver(String answer) {
        // The answers are matched as substrings, so any extra text around the key still matches.
        if (answer.contains("undo#OK")) {
            singleton.getPurchases().startRequestPurchase(PurchasesAbstract.PurchaseOptions.UNDO);
        } else if (answer.contains("purchasedstyle#OK")) {
            // Rebuilt so the bought option shows as owned.
            game.setNewScreen(SceneType.SCENE_PURCHASE, false);
        }
    }
}
