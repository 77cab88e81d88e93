/*
 * Handles a menu or promotion choice when called and returns a Boolean. Mode 0 treats the screen
 * as ScreenMenu and the choice as a ScreenMenu.Choices, and any other mode treats them as
 * ScreenPromotion and a purchase option.
 */
package de.belladex.magicalchemist;

import de.belladex.hasi.PurchasesAbstract;
import de.belladex.hasi.ScreenAbstract;

import java.util.concurrent.Callable;

public final class MenuChoiceCallable implements Callable {
    public final int mode;
    public final ScreenAbstract screenAbstract;
    public final Enum choice;
    @Override
    public Object call() {
        switch(mode) {
            case 0:
                ScreenMenu menu = (ScreenMenu)screenAbstract;
                ScreenMenu.Choices menuChoice = (ScreenMenu.Choices)choice;
                // Both continue choices skip the button sound; every other menu choice plays it
                // before selectChoice.
                if(menuChoice != ScreenMenu.Choices.CONTINUE && menuChoice != ScreenMenu.Choices.GRAVITYCONTINUE) menu.singleton.getSounds().playButtonSound();
                menu.selectChoice(menuChoice);
                return false;
            default:
                ScreenPromotion promotion=(ScreenPromotion)screenAbstract;
                // While promotion.purchased is false only an info box is shown; once it is true
                // the choice starts a purchase request, and true is returned in both cases.
                if(!promotion.purchased) promotion.singleton.getMessageBox().showInfoOk("promotion_not_answered");
                else promotion.singleton.getPurchases().startRequestPurchase((PurchasesAbstract.PurchaseOptions)choice);
                return true;
        }
    }

    public MenuChoiceCallable(ScreenAbstract screenAbstract, Enum choice, int mode) {
        this.mode = mode;
        this.screenAbstract = screenAbstract;
        this.choice = choice;
    }
}
