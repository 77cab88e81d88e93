/*
 * Builds an animated main menu in its constructor: a scene layer, bubbles rising along the
 * headline, the headline group, an ads layer, a top row of menu buttons and a bottom row of three
 * buttons, then queues their fade, move, rotate and pulse actions. A pending intro is consumed
 * once. Through fadeFactor, 1 or 0, it decides whether entrance fades take time or finish at once,
 * and where the headline starts. Layout runs before the hint, because the hint arrow aims at the
 * buttons' final positions. animateEntrance runs last to hide the placed rows and fade them in,
 * and at most one hint from the hintsShown preferences is shown per build.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import de.belladex.hasi.ButtonsAbstract;
import de.belladex.hasi.ExtendedButtonLabel;
import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.LayerAds;
import de.belladex.hasi.MessageStageAbstract;
import de.belladex.hasi.SingletonAbstract;
import de.belladex.hasi.extendedactions.ExtendedActions;

import java.util.Iterator;

class ScreenMenuUnderTheSea extends ScreenMenu {
    /**
     * Background layer; it is added first to the stage so everything else draws over it.
     */
    public final Group sceneGroup;

    public ScreenMenuUnderTheSea(GameAbstract gameAbstract) {
        super(gameAbstract);
        this.sceneGroup = singleton.getHelper().createSceneGroup();
        ScreenHelper helper = singleton.getHelper();
        this.headlineGroup = helper.createHeadlineGroup(0, SingletonAbstract.contentWidth, false, SingletonAbstract.unit * 4.5f);
        Actor headline = this.headlineGroup.findActor("headline");
        // The bubbles span the headline from its left edge to its right edge in stage coordinates,
        // at the headline group's height.
        MenuBubbles menuBubbles = new MenuBubbles(this.headlineGroup.getX() + headline.getX(), this.headlineGroup.getY(), this.headlineGroup.getX() + headline.getX() + headline.getWidth());
        this.sceneGroup.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        // With an intro the scene starts invisible and the headline sits high, at screenHeight /
        // 1.8 less its own offset; both are animated into place near the end of the constructor.
        if (introPending) {
            this.sceneGroup.getColor().a = 0.0f;
            this.headlineGroup.setY((SingletonAbstract.screenHeight / 1.8f) - headline.getY());
        }
        // Stage order is draw order: the scene at the back, then the bubbles, the headline and the
        // ads layer; the buttons added later lie above all of these.
        this.stage.addActor(this.sceneGroup);
        this.stage.addActor(menuBubbles);
        this.stage.addActor(this.headlineGroup);
        this.stage.addActor(new LayerAds(this.singleton));
        // introPending is cleared at once, so only the first build after it was set plays the
        // intro and later rebuilds take the instant path.
        boolean playIntro = introPending;
        introPending = false;
        // The home achievement is only credited when no intro plays.
        if (!playIntro) {
            this.singleton.getAchievements().add(Achievements.REQUIREMENTLOCAL.GOHOME);
        }
        // Each of the two main buttons picks its start or continue choice by whether a save of
        // that mode exists.
        this.continueButton = createMenuButton(hasSave ? Choices.CONTINUE : Choices.NEWGAME);
        this.gravityButton = createMenuButton(hasGravitySave ? Choices.GRAVITYCONTINUE : Choices.GRAVITYNEWGAME);
        this.highscoresButton = createMenuButton(Choices.HIGHSCORES);
        this.tutorialButton = createMenuButton(Choices.TUTORIAL);
        this.tipsButton = createMenuButton(Choices.TIPS);
        stylesButton = createMenuButton(Choices.STYLES);
        this.choiceGroup = new Group();
        // Two slots side by side, each as wide as its button's maximum width, with two spacings
        // between them; each button is centred in its slot, Continue on the left and gravity on
        // the right.
        this.choiceGroup.setSize(this.continueButton.getMaxWidth() + this.gravityButton.getMaxWidth() + (SingletonAbstract.spacing * 2.0f), this.gravityButton.getHeight());
        this.choiceGroup.setOrigin(Align.center);
        this.continueButton.setPosition((this.continueButton.getMaxWidth() - this.continueButton.getWidth()) / 2.0f, 0.0f);
        this.gravityButton.setPosition(this.choiceGroup.getWidth() - (this.gravityButton.getWidth() + ((this.gravityButton.getMaxWidth() - this.gravityButton.getWidth()) / 2.0f)), 0.0f);
        // Shrinks the pair around its centre when it overflows the content width; e.g. width 1200
        // with contentWidth 1000 and spacing 20 gives scale 980 / 1200, about 0.82; otherwise the
        // scale stays 1.
        this.choiceGroup.setScale(this.choiceGroup.getWidth() <= SingletonAbstract.contentWidth ? 1.0f : (SingletonAbstract.contentWidth - SingletonAbstract.spacing) / this.choiceGroup.getWidth());
        this.choiceGroup.setX(0.0f);
        this.choiceGroup.addActor(this.continueButton);
        this.choiceGroup.addActor(this.gravityButton);
        // The bottom buttons are built only while creditsButton is null, so a later build reuses
        // the existing three; the listed versions get image buttons and the rest get text buttons.
        if (creditsButton == null) {
            if (SingletonAbstract.gameVersion == SingletonAbstract.GameVersions.FORKIDS || SingletonAbstract.gameVersion == SingletonAbstract.GameVersions.CLASSIC || SingletonAbstract.gameVersion == SingletonAbstract.GameVersions.XMAS || SingletonAbstract.gameVersion == SingletonAbstract.GameVersions.HALLOWEEN || SingletonAbstract.gameVersion == SingletonAbstract.GameVersions.SPRINGTIME || SingletonAbstract.gameVersion == SingletonAbstract.GameVersions.UNDERTHESEA) {
                creditsButton = this.singleton.getButtons().createImageButton("button_credits");
                optionsButton = this.singleton.getButtons().createImageButton("button_options");
            } else {
                creditsButton = this.singleton.getButtons().createLabelButton(this.singleton.getLocalString("menu_credits"), ButtonsAbstract.getBottomButtonSize(), null);
                optionsButton = this.singleton.getButtons().createLabelButton(this.singleton.getLocalString("menu_options"), ButtonsAbstract.getBottomButtonSize(), null);
            }
            purchaseButton = this.singleton.getButtons().getInAppPurchasesButton();
        }
        // The top row holds tips, tutorial, styles, highscores and then the Continue/gravity pair,
        // and is passed in this order to distributeButtonsVertical.
        this.topRow = new Array<>(5);
        Array<Actor> array = this.topRow;
        array.add(this.tipsButton, this.tutorialButton, stylesButton);
        array.add(this.highscoresButton, this.choiceGroup);
        this.bottomRow = new Array<>(3);
        Array<Actor> array2 = this.bottomRow;
        array2.add(creditsButton, purchaseButton, optionsButton);
        // Baseline of the bottom row, a twelfth of a button height above the bottom margin;
        // animateEntrance moves all three bottom buttons onto it.
        this.buttonBaseY = SingletonAbstract.bottomMargin + (creditsButton.getHeight() / 12.0f);
        float left = (SingletonAbstract.screenWidth - SingletonAbstract.contentWidth) / 2.0f;
        int width = SingletonAbstract.contentWidth;
        ButtonsAbstract.distributeButtons(left, width, -creditsButton.getHeight(), creditsButton, purchaseButton, optionsButton);
        // The headline group carries its resting y as a Float user object; any other value would
        // fail this cast or the unboxing.
        float headlineY = (Float) this.headlineGroup.getUserObject();
        // The top row fills the space between the headline and one unit above the bottom row. Its
        // margin is a tenth of that space capped at four units, e.g. 50 free units give min(5, 4)
        // = 4 units; compact layouts of the kids version use the free space less three units,
        // capped at three.
        float rowTop = (this.buttonBaseY + creditsButton.getHeight()) + SingletonAbstract.unit;
        float freeSpace = headlineY - rowTop;
        float min = Math.min(freeSpace / 10.0f, SingletonAbstract.unit * 4.0f);
        if (SingletonAbstract.compactLayout && SingletonAbstract.gameVersion == SingletonAbstract.GameVersions.FORKIDS) {
            min = Math.min(freeSpace - (SingletonAbstract.unit * 3.0f), SingletonAbstract.unit * 3.0f);
        }
        // The top row runs from min below the headline down to half of min above the bottom row.
        ButtonsAbstract.distributeButtonsVertical(SingletonAbstract.screenWidth, headlineY - min, rowTop + (min / 2.0f), true, this.topRow.toArray(Actor.class));
        Iterator<Actor> it = this.topRow.iterator();
        while (it.hasNext()) {
            this.stage.addActor(it.next());
        }
        Iterator<Actor> it2 = this.bottomRow.iterator();
        while (it2.hasNext()) {
            this.stage.addActor(it2.next());
        }
        // 1 with an intro and 0 without; every entrance delay and fade length below is multiplied
        // by it.
        float fadeFactor = boolToFloat(playIntro);
        // The default arrow target x is the screen centre; the branches below change y, or both
        // coordinates.
        Vector2 vector2 = new Vector2(SingletonAbstract.screenWidth / 2.0f, 0.0f);
        // pick the first hint that has not been shown yet; none left means no hint
        boolean showHint = true;
        Prefs.HintsEntries hintsEntries = Prefs.HintsEntries.TUTORIAL;
        if (!singleton.getPrefs().hintsShown.get(hintsEntries)) {
            vector2.y = this.tutorialButton.getY() + (this.tutorialButton.getHeight() / 10.0f);
        } else if (!singleton.getPrefs().hintsShown.get(Prefs.HintsEntries.ROTATION)) {
            hintsEntries = Prefs.HintsEntries.ROTATION;
            vector2.set(optionsButton.getX(), this.buttonBaseY + (optionsButton.getHeight() / 2.0f));
        } else if (singleton.getPrefs().hintsShown.get(Prefs.HintsEntries.NEWGAME) || !hasSave) {
            if (!singleton.getPrefs().hintsShown.get(Prefs.HintsEntries.CREDITS)) {
                hintsEntries = Prefs.HintsEntries.CREDITS;
                vector2.set(creditsButton.getX(), this.buttonBaseY + (creditsButton.getHeight() / 2.0f));
            } else if (!singleton.getPrefs().hintsShown.get(Prefs.HintsEntries.STYLES)) {
                hintsEntries = Prefs.HintsEntries.STYLES;
                vector2.y = stylesButton.getY() + (this.continueButton.getHeight() / 10.0f);
            } else if (!singleton.getPrefs().hintsShown.get(Prefs.HintsEntries.OPTIONS)) {
                hintsEntries = Prefs.HintsEntries.OPTIONS;
                vector2.set(optionsButton.getX(), this.buttonBaseY + (optionsButton.getHeight() / 2.0f));
            } else if (!singleton.getPrefs().hintsShown.get(Prefs.HintsEntries.ADS)) {
                hintsEntries = Prefs.HintsEntries.ADS;
                vector2.set(purchaseButton.getX(), this.buttonBaseY + (purchaseButton.getHeight() / 2.0f));
            } else {
                showHint = false;
            }
        } else {
            hintsEntries = Prefs.HintsEntries.NEWGAME;
            // Aims at the top centre of Continue, converted from the button's own coordinates to
            // stage coordinates because the button sits inside the scaled choice group.
            this.continueButton.localToStageCoordinates(vector2.set(this.continueButton.getWidth() / 2.0f, this.continueButton.getHeight()));
        }
        // A hint needs a candidate and messageShown to be false.
        if (showHint && !messageShown) {
            MessageStage messageBox = singleton.getMessageBox();
            messageBox.pointAt(vector2.x, vector2.y);
            float arrowOffsetY = 0.0f;
            // With an intro the arrow appears after 2 s, without one after 1 s.
            float arrowDelay = 1.0f + fadeFactor;
            float arrowOffsetX = 0.0f;
            // The default bob is one unit straight up; the bottom-button cases replace it with a
            // one-unit move to the left.
            float arrowBobY = SingletonAbstract.unit;
            // The message lies above a bottom button's arrow or Continue's, below the others.
            switch (hintsEntries) {
                case CREDITS:
                case OPTIONS:
                case ROTATION:
                case ADS:
                    // Beside the button, pointing at it: the labels just above the bottom row
                    // leave the arrow no room there.
                    messageBox.hintArrow.setRotation(270.0f);
                    messageBox.hintArrow.moveBy(-messageBox.hintArrow.getHeight() / 2.0f, messageBox.hintArrow.getHeight() / 2.0f);
                    arrowOffsetY = messageBox.hintArrow.getY() + (messageBox.hintArrow.getHeight() * 1.5f);
                    arrowOffsetX = -SingletonAbstract.unit;
                    arrowBobY = 0.0f;
                    break;
                case NEWGAME:
                    // Above Continue, pointing down at it: below it is the bottom row.
                    messageBox.hintArrow.setRotation(180.0f);
                    messageBox.hintArrow.moveBy(0.0f, messageBox.hintArrow.getHeight());
                    arrowOffsetY = messageBox.hintArrow.getY() + (messageBox.hintArrow.getHeight() * 1.5f);
                    break;
                case TUTORIAL:
                case STYLES:
                    messageBox.hintArrow.setRotation(0.0f);
                    arrowOffsetY = -messageBox.hintArrow.getY();
                    break;
            }
            // The tutorial hint's arrow waits 2 s and it uses a message without buttons, marking
            // itself shown at once; every other hint opens an OK box that blocks touches.
            if (hintsEntries == Prefs.HintsEntries.TUTORIAL) {
                arrowDelay = 2.0f;
                messageBox.createAndShowMessage("hint_" + hintsEntries, 2.0f, -1.0f, arrowOffsetY, MessageStageAbstract.ButtonStatus.NONE, null, true, true, "", 1.0f, null, null);
                Singleton.getInstance().getPrefs().hintsShown.put(Prefs.HintsEntries.TUTORIAL, true);
            } else {
                messageBox.showInfoOkBlockTouch("hint_" + hintsEntries, "hint_message_" + hintsEntries, arrowOffsetY, arrowDelay);
            }
            // Re-added to the message stage after the message is built; the action below also
            // brings it to the front once its delay ends.
            messageBox.addActor(messageBox.hintArrow);
            // The target position is read now, so the arrow bobs between its current spot and
            // arrowBobY up plus arrowOffsetX sideways, 0.6 s each way, forever.
            messageBox.hintArrow.addAction(Actions.sequence(Actions.delay(arrowDelay), ExtendedActions.actionToFront(), Actions.show(), Actions.forever(Actions.sequence(Actions.moveTo(messageBox.hintArrow.getX() + arrowOffsetX, messageBox.hintArrow.getY() + arrowBobY, 0.6f, Interpolation.smoother), Actions.moveTo(messageBox.hintArrow.getX(), messageBox.hintArrow.getY(), 0.6f, Interpolation.smoother)))));
        }
        // Runs after layout so the fades start from the positions computed above.
        animateEntrance(this.buttonBaseY, fadeFactor);
        // Two seconds after the build, the stage runs MultiTaskRunnable with code 3.
        this.stage.addAction(Actions.sequence(Actions.delay(2.0f), Actions.run(new MultiTaskRunnable(this, 3))));
        this.continueButton.addListener(new TutorialButtonListener(this));
        this.gravityButton.addListener(new CreditsButtonListener(this));
        // Each bottom button gets a second call with its own index: 0 for credits, 1 for options
        // and 2 for purchase.
        creditsButton.setSecondCall(new MenuNavCallable(this, 0));
        optionsButton.setSecondCall(new MenuNavCallable(this, 1));
        purchaseButton.setSecondCall(new MenuNavCallable(this, 2));
        // Ad-free players and the WebGL build have the ads hint marked shown, so the hint
        // selection above passes it over on later builds.
        if (this.singleton.getPurchases().isAdfree() || Gdx.app.getType() == Application.ApplicationType.WebGL) {
            singleton.getPrefs().hintsShown.put(Prefs.HintsEntries.ADS, true);
        }
        Actor headlineActor = this.headlineGroup.findActor("headline");
        headlineActor.setTouchable(Touchable.enabled);
        headlineActor.addListener(new HeadlineTouchListener(this));
        // There is one subheadline actor per character of the localized subheadline, named
        // subHeadline0, subHeadline1 and so on, and each must exist. Each pulses forever from a
        // start staggered by 0.1 s per character: down to alpha 0.2 over 0.8 s, back over 0.6 s,
        // then 3 s still.
        for (int i = 0; i < this.singleton.getLocalString("subheadline").length(); i++) {
            Actor subHeadline = this.headlineGroup.findActor("subHeadline" + i);
            subHeadline.addAction(Actions.sequence(Actions.delay(2.0f + (i / 10.0f)), Actions.forever(Actions.sequence(Actions.alpha(0.2f, 0.8f), Actions.fadeIn(0.6f), Actions.delay(3.0f)))));
            // Without an intro the letters are opaque at once; with one they also fade in from 2.5
            // s plus the stagger, growing to 1.2 and back, with transform on only while scaling.
            if (!playIntro) {
                subHeadline.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            } else {
                subHeadline.addAction(Actions.sequence(Actions.delay(2.5f + (i / 10.0f)), Actions.parallel(Actions.fadeIn(1.0f), Actions.sequence(ExtendedActions.actionSetTransform(true), Actions.scaleTo(1.2f, 1.2f, 0.6f, Interpolation.pow2), Actions.scaleTo(1.0f, 1.0f, 0.6f, Interpolation.pow2), ExtendedActions.actionSetTransform(false)))));
            }
        }
        // The headline ornaments start turning 1 s after the build, or after 8.1 s with an intro.
        float rotationDelay = 1.0f;
        if (playIntro) {
            // The headline glides from its raised intro position to its resting y in 0.75 s and
            // then runs MultiTaskRunnable with code 6; the scene fades in from 0.5 s.
            this.headlineGroup.addAction(Actions.sequence(Actions.moveTo(this.headlineGroup.getX(), (Float) this.headlineGroup.getUserObject(), 0.75f, Interpolation.smooth), Actions.run(new MultiTaskRunnable(this, 6))));
            this.sceneGroup.addAction(Actions.sequence(Actions.delay(0.5f), Actions.fadeIn(0.75f)));
            rotationDelay = 8.1f;
        }
        // Negative rotateBy turns clockwise: the nova turns 1080 degrees per 40 s (27 per second)
        // and the sun 360 per 20 s (18 per second).
        this.headlineGroup.findActor("headlineNova").addAction(Actions.sequence(Actions.delay(rotationDelay), Actions.forever(Actions.rotateBy(-1080.0f, 40.0f))));
        this.headlineGroup.findActor("headlineSun").addAction(Actions.sequence(Actions.delay(rotationDelay), Actions.forever(Actions.rotateBy(-360.0f, 20.0f))));
        this.singleton.getSounds().playMusic();
        // Bubble i starts 0.2 s after bubble i - 1, so the fifth (i = 4) starts at 0.8 s.
        for (int i = 0; i < menuBubbles.bubbleList.size; i++) {
            menuBubbles.addAction(Actions.sequence(Actions.delay(i * 0.2f), Actions.run(new BubbleRunnable(i, 0, menuBubbles))));
        }
    }

    @Override
    public final ExtendedButtonLabel createLabel(String str) {
        // The label is 1.35 button sizes wide, with the text scaled so one line is half a button
        // size tall: buttonSize 100 gives width 135 and, for a font line height of 40, scale 50 /
        // 40 = 1.25.
        ExtendedButtonLabel extendedButtonLabel = new ExtendedButtonLabel(str, ((ButtonsAbstract.buttonSize * 1.35f) / 2.7f) / this.singleton.getFonts().getMenuTextStyle().font.getLineHeight(), ButtonsAbstract.buttonSize * 1.35f);
        extendedButtonLabel.setAnimationCall(new ButtonPulseRunnable(extendedButtonLabel, 1));
        return extendedButtonLabel;
    }

    /**
     * Hides both rows. The top row then fades in staggered by 0.1 s, from tips at 1.0 s to the
     * Continue pair at 1.4 s, and the bottom row fades in together at 1.7 s. Every time and length
     * is scaled by fadeFactor, so with 0 all of them complete at once.
     */
    public final void animateEntrance(float buttonY, float fadeFactor) {
        Iterator<Actor> it = this.topRow.iterator();
        while (it.hasNext()) {
            it.next().setColor(1.0f, 1.0f, 1.0f, 0.0f);
        }
        this.choiceGroup.addAction(Actions.sequence(Actions.delay(1.4f * fadeFactor), Actions.fadeIn(1.5f * fadeFactor)));
        this.highscoresButton.addAction(Actions.sequence(Actions.delay(1.3f * fadeFactor), Actions.fadeIn(1.5f * fadeFactor)));
        stylesButton.addAction(Actions.sequence(Actions.delay(1.2f * fadeFactor), Actions.fadeIn(1.0f * fadeFactor)));
        this.tutorialButton.addAction(Actions.sequence(Actions.delay(1.1f * fadeFactor), Actions.fadeIn(1.5f * fadeFactor)));
        this.tipsButton.addAction(Actions.sequence(Actions.delay(1.0f * fadeFactor), Actions.fadeIn(fadeFactor * 1.5f)));
        // Places the bottom row on its baseline.
        creditsButton.setY(buttonY);
        optionsButton.setY(buttonY);
        purchaseButton.setY(buttonY);
        creditsButton.getColor().a = 0.0f;
        optionsButton.getColor().a = 0.0f;
        purchaseButton.getColor().a = 0.0f;
        float bottomDelay = 1.7f * fadeFactor;
        float bottomFade = 1.0f * fadeFactor;
        creditsButton.addAction(Actions.sequence(Actions.delay(bottomDelay), Actions.fadeIn(bottomFade)));
        optionsButton.addAction(Actions.sequence(Actions.delay(bottomDelay), Actions.fadeIn(bottomFade)));
        purchaseButton.addAction(Actions.sequence(Actions.delay(bottomDelay), Actions.fadeIn(bottomFade)));
    }

    /**
     * Maps true to 1 and false to 0 for use as a time multiplier.
     */
    public final float boolToFloat(boolean flag) {
        return !flag ? 0 : 1;
    }
}
