/*
 * Builds a promotion screen: a question picture with a one-character answer field under it, an
 * explanatory label and a price button, stacked by buildButtonGroup into a scroll pane below the
 * header. Typed answers go to PromotionTextListener and PromotionInputListener. The outcome
 * arrives later as a message string in messageReceiver, which fades out the picture on a right
 * answer, rebuilds the screen on a wrong one and opens the styles screen after a purchase. Only
 * the under-the-sea version has a purchase option; any other version calls goBack during
 * construction.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import de.belladex.hasi.DefinedColors;
import de.belladex.hasi.ExtendedLabel;
import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.PurchasesAbstract;
import de.belladex.hasi.ScreenAbstract;
import de.belladex.hasi.SingletonAbstract;

class ScreenPromotion extends ScreenAbstract {
    public final TextField codeField;
    public final Group inputGroup;
    public Image promotionImage;
    /**
     * Set once a right-answer message arrives; the constructor starts it false.
     */
    public boolean purchased;

    public ScreenPromotion(GameAbstract gameAbstract) {
        super(gameAbstract, ScreenAbstract.SceneType.SCENE_PROMOTION);
        Singleton singleton = Singleton.getInstance();
        this.purchased = false;
        Actor header = singleton.getHelper().createHeader();
        this.stage.addActor(singleton.getHelper().createBackground());
        this.stage.addActor(header);
        Array<Actor> array = new Array<>(10);
        float width = SingletonAbstract.contentWidth - (SingletonAbstract.unit * 2.0f);
        Label.LabelStyle standardTextStyle = this.singleton.getFonts().getStandardTextStyle();
        Label.LabelStyle clearTextStyle = this.singleton.getFonts().getClearTextStyle();
        float fontScale = (SingletonAbstract.unit * 2.5f) / standardTextStyle.font.getLineHeight();
        clearTextStyle.font.getLineHeight();
        float unit = SingletonAbstract.unit;
        // The answer field is 5 by 3 units, and its rounded border nine-patch is built for that
        // size.
        float fieldWidth = 5.0f * unit;
        float fieldHeight = unit * 3.0f;
        this.inputGroup = new Group();
        TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle();
        textFieldStyle.background = new NinePatchDrawable(this.singleton.getAssets().getNinePatch("border_round", fieldWidth, fieldHeight));
        textFieldStyle.font = this.singleton.getFonts().getClearTextStyle().font;
        textFieldStyle.fontColor = Color.WHITE;
        textFieldStyle.focusedFontColor = DefinedColors.Gold;
        textFieldStyle.disabledFontColor = Color.WHITE;
        // The cursor is a one-unit square cut from the white region.
        Sprite sprite = new Sprite(this.singleton.getAssets().getRegion("white"));
        sprite.setSize(SingletonAbstract.unit, SingletonAbstract.unit);
        textFieldStyle.cursor = new SpriteDrawable(sprite);
        this.codeField = new TextField("", textFieldStyle);
        // The field accepts one character, centred, and shows 0 as a placeholder while empty.
        this.codeField.setMaxLength(1);
        this.codeField.setAlignment(Align.center);
        this.codeField.setSize(fieldWidth, fieldHeight);
        this.codeField.setMessageText("0");
        this.codeField.setTextFieldListener(new PromotionTextListener(this));
        this.codeField.addListener(new PromotionInputListener(this));
        // The picture of the question is child 0 of the group, above the code field (child 1).
        this.promotionImage = new Image(this.singleton.getAssets().getRegion("promotion_question"));
        // The picture is half the content width wide with its aspect kept, e.g. width 400 and a
        // 300 by 150 region give 200 by 100, and x = width / 4 centres it.
        this.promotionImage.setSize(width / 2f, width / 2f / this.promotionImage.getWidth() * this.promotionImage.getHeight());
        this.promotionImage.setX(width / 4f);
        this.inputGroup.setSize(width, this.promotionImage.getHeight());
        this.inputGroup.addActor(this.promotionImage);
        // The group height is picture plus field plus one unit, and the picture goes to the top.
        this.inputGroup.setHeight(this.inputGroup.getHeight() + this.codeField.getHeight() + SingletonAbstract.unit);
        this.inputGroup.addActor(this.codeField);
        this.inputGroup.getChildren().get(0).setY(this.inputGroup.getHeight() - this.inputGroup.getChildren().get(0).getHeight());
        this.inputGroup.getChildren().get(1).setY((this.inputGroup.getHeight() - this.inputGroup.getChildren().get(0).getHeight()) - this.inputGroup.getChildren().get(1).getHeight());
        // Final field position: centred across and at the group's bottom, which leaves the
        // one-unit gap under the picture.
        this.codeField.setPosition((this.inputGroup.getWidth() / 2.0f) - (this.codeField.getWidth() / 2.0f), 0.0f);
        ExtendedLabel extendedLabel = new ExtendedLabel(this.singleton.getLocalString("promotion_buy_text"), this.singleton.getFonts().getMenuTextStyle(), width, fontScale);
        extendedLabel.setColor(this.singleton.getAssets().getHeadlineColor());
        PurchasesAbstract.PurchaseOptions purchaseOptions;
        // Only the under-the-sea version has an option to sell; otherwise goBack runs and null is
        // passed to getPrice and MenuChoiceCallable.
        if (SingletonAbstract.gameVersion == SingletonAbstract.GameVersions.UNDERTHESEA) {
            purchaseOptions = PurchasesAbstract.PurchaseOptions.PROMOTION_STYLE1;
        } else {
            goBack();
            purchaseOptions = null;
        }
        // The button's label is the option's price; the callable gets the screen, the option and
        // code 1.
        Actor buyButton = this.singleton.getButtons().createLabelButton(this.singleton.getPurchases().getPrice(purchaseOptions), new MenuChoiceCallable(this, purchaseOptions, 1));
        buyButton.setX((width / 2.0f) - (buyButton.getWidth() / 2.0f));
        Group buttonGroup = new Group();
        buttonGroup.setSize(width, buyButton.getHeight());
        buttonGroup.addActor(buyButton);
        array.add(this.inputGroup, extendedLabel, buttonGroup);
        // buildButtonGroup returns the scroll pane first and a group second, and both casts rely
        // on that order.
        Actor[] actorArrBuildButtonGroup = this.singleton.getButtons().buildButtonGroup(header.getY(), array);
        this.stage.addActor((ScrollPane) actorArrBuildButtonGroup[0]);
        this.stage.addActor((Group) actorArrBuildButtonGroup[1]);
    }

    @Override // de.belladex.hasi.ScreenAbstract
    public void messageReceiver(String str) {
        // Messages are matched by substring in this order, and a message matching none of them is
        // ignored.
        if (str == null) {
            return;
        }
        if (str.contains("PROMOTIONRIGHT#OK")) {
            this.purchased = true;
            // Right answer: the picture fades out in 0.5 s and is then hidden.
            this.promotionImage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.hide()));
        } else if (str.contains("PROMOTIONWRONG#OK")) {
            // Wrong answer: a fresh promotion screen replaces this one, with an empty field.
            this.game.setNewScreen(ScreenAbstract.SceneType.SCENE_PROMOTION, false);
        } else {
            if (!str.contains("purchasedstyle#OK")) {
                return;
            }
            // After a style purchase the styles screen opens.
            this.game.setNewScreen(ScreenAbstract.SceneType.SCENE_STYLES, false);
        }
    }
}
