package de.belladex.hasi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.concurrent.Callable;

/**
 * Builds the buttons, texts and scrolling lists of the screens and places them.
 */
public class ButtonsAbstract {
    /** The size of a standard image button; set with the screen metrics. */
    public static float buttonSize;
    /** The area of the scrolling lists. */
    public static final Rectangle menuBounds = new Rectangle();

    public final SingletonAbstract singleton;

    public ButtonsAbstract(SingletonAbstract singleton) {
        this.singleton = singleton;
    }

    public static float getBottomButtonSize() {
        return Math.min(buttonSize * 2f, SingletonAbstract.contentWidth / 3.5f);
    }

    public ExtendedButton createImageButton(String region) {
        return createImageButton(region, buttonSize);
    }

    public ExtendedButton createImageButton(String region, float width) {
        return new ExtendedButtonImage(singleton.getAssets().getRegion(region), width);
    }

    /** A check box button: its check mark shows while it is checked. */
    public ExtendedButton createImageButton(float width, Callable call) {
        final ExtendedButton button = createImageButton("button_check", width);
        final ExtendedImage mark = new ExtendedImage(singleton.getAssets().getRegion("checkmark"));
        mark.setBounds(0f, 0f, button.getWidth(), button.getHeight());
        mark.setTouchable(Touchable.disabled);
        mark.setVisible(false);
        button.checkMark = mark;
        button.addActor(mark);
        button.setSecondCall(call);
        return button;
    }

    public ExtendedButton createLabelButton(String text, Callable call) {
        return createLabelButton(text, SingletonAbstract.contentWidth / 2f, call);
    }

    public ExtendedButton createLabelButton(String text, float width) {
        return createLabelButton(text, width, null);
    }

    /** A text on a rounded frame, at most width wide. */
    public ExtendedButton createLabelButton(String text, float width, Callable call) {
        final float pad = SingletonAbstract.spacing;
        final ExtendedButtonLabel button = new ExtendedButtonLabel(text, singleton.getFonts().getScale(), width - 2 * pad);
        final ExtendedLabel label = button.buttonLabel;
        button.setSize(Math.min(width, label.getWidth() + 2 * pad), label.getHeight() + pad);
        label.setPosition((button.getWidth() - label.getWidth()) / 2f, pad / 2f);
        final Image frame = new Image(new NinePatchDrawable(singleton.getAssets().getNinePatch("border_round", button.getWidth(), button.getHeight())));
        frame.setBounds(0f, 0f, button.getWidth(), button.getHeight());
        button.addActorAt(0, frame);
        button.maxWidth = width;
        button.setSecondCall(call);
        return button;
    }

    /**
     * A text (named "comment") in a group of its size; scale is relative to a standard line. A
     * headline is in the headline colour.
     */
    public Group createTextGroup(String text, float width, float scale, boolean wrap, boolean headline) {
        final Fonts fonts = singleton.getFonts();
        final ExtendedLabel label = new ExtendedLabel(text, headline ? fonts.getMenuTextStyle() : fonts.getStandardTextStyle(), width, scale * fonts.getScale());
        label.label.setWrap(wrap);
        label.setAlignment(headline ? Align.center : Align.left);
        label.fitHeight();
        if (headline) label.setColor(singleton.getAssets().getHeadlineColor());
        label.setName("comment");
        final Group group = new Group();
        group.setTransform(false);
        group.setSize(label.getWidth(), label.getHeight());
        group.addActor(label);
        return group;
    }

    public Group createTextGroup(String text, boolean wrap, boolean headline) {
        return createTextGroup(text, menuBounds.width, 1f, wrap, headline);
    }

    public Group createStandardHeadline(String text, boolean center) {
        final Group group = createTextGroup(text, menuBounds.width, 1.2f, true, true);
        ((ExtendedLabel) group.findActor("comment")).setAlignment(center ? Align.center : Align.left);
        return group;
    }

    /** A text in the standard style; scale is relative to a standard line. */
    public Actor createStandardText(String text, float scale, float width) {
        final Fonts fonts = singleton.getFonts();
        final ExtendedLabel label = new ExtendedLabel(text, fonts.getStandardTextStyle(), width, scale * fonts.getScale());
        label.setAlignment(Align.topLeft);
        return label;
    }

    /** A thin line over the list width, named "SEPERATOR"; a list keeps its size. */
    public Actor getSeperator() {
        final Image line = new Image(singleton.getAssets().getRegion("white")) {
            @Override
            public float getPrefWidth() {
                return getWidth();
            }

            @Override
            public float getPrefHeight() {
                return getHeight();
            }
        };
        line.setBounds(0f, 0f, menuBounds.width, Math.max(2f, SingletonAbstract.unit / 8f));
        line.setColor(1f, 1f, 1f, 0.3f);
        line.setName("SEPERATOR");
        return line;
    }

    /**
     * The actors as a list scrolling from topY down to the list area's bottom: [0] the ScrollPane,
     * [1] a group with the lines that frame it.
     */
    public Actor[] buildButtonGroup(float topY, Array<Actor> actors) {
        final VerticalGroup list = new VerticalGroup();
        list.space(SingletonAbstract.spacing);
        list.padTop(SingletonAbstract.spacing).padBottom(SingletonAbstract.spacing);
        for (Actor actor : actors) list.addActor(actor);
        final ScrollPane scrollPane = new ScrollPane(list);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setOverscroll(false, true);
        scrollPane.setBounds(menuBounds.x, menuBounds.y, menuBounds.width, topY - menuBounds.y);
        final Group frame = new Group();
        frame.setTouchable(Touchable.disabled);
        final Actor top = getSeperator(), bottom = getSeperator();
        top.setPosition(menuBounds.x, topY);
        bottom.setPosition(menuBounds.x, menuBounds.y - bottom.getHeight());
        frame.addActor(top);
        frame.addActor(bottom);
        return new Actor[]{scrollPane, frame};
    }

    /** Goes back from the current screen. */
    public ExtendedButton getHomeButton() {
        final ExtendedButton button = createImageButton("button_home");
        button.setSecondCall(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                singleton.getSounds().playButtonSound();
                ((GameAbstract) Gdx.app.getApplicationListener()).screen.goBack();
                return true;
            }
        });
        return button;
    }

    public ExtendedButton getInAppPurchasesButton() {
        final ExtendedButton button = createImageButton("button_purchase");
        button.setSecondCall(new PurchaseCallable(this, PurchaseCallable.PURCHASE_CALL));
        return button;
    }

    public ExtendedButton getShareButton() {
        final ExtendedButton button = createImageButton("button_share");
        button.setSecondCall(new PurchaseCallable(this, PurchaseCallable.SHARE_CALL));
        return button;
    }

    /** Spreads the actors with equal gaps over the width, at y. */
    public static void distributeButtons(float left, float width, float y, Actor... actors) {
        float sum = 0f;
        for (Actor actor : actors) sum += actor.getWidth();
        final float gap = (width - sum) / (actors.length + 1);
        float x = left + gap;
        for (Actor actor : actors) {
            actor.setPosition(x, y);
            x += actor.getWidth() + gap;
        }
    }

    /** Spreads the actors from top down to bottom, the first on top; center centres them in width. */
    public static void distributeButtonsVertical(float width, float top, float bottom, boolean center, Actor... actors) {
        float sum = 0f;
        for (Actor actor : actors) sum += actor.getHeight();
        final float gap = actors.length > 1 ? (top - bottom - sum) / (actors.length - 1) : 0f;
        float y = top;
        for (Actor actor : actors) {
            y -= actor.getHeight();
            actor.setPosition(center ? (width - actor.getWidth()) / 2f : actor.getX(), y);
            y -= gap;
        }
    }

    /** The first button at the left, the last at the right edge of the content, on the bottom margin. */
    public static void distributeButtonsEdges(ExtendedButton[] buttons) {
        final float left = (SingletonAbstract.screenWidth - SingletonAbstract.contentWidth) / 2f + SingletonAbstract.spacing;
        final float right = SingletonAbstract.screenWidth - left;
        for (int i = 0; i < buttons.length; i++) {
            final float part = buttons.length > 1 ? i / (buttons.length - 1f) : 0f;
            buttons[i].setPosition(left + (right - left - buttons[i].getWidth()) * part, SingletonAbstract.bottomMargin);
        }
    }
}
