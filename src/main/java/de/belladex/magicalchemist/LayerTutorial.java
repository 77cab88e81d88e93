package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import de.belladex.hasi.ExtendedButton;
import de.belladex.hasi.ExtendedImage;
import de.belladex.hasi.ExtendedLabel;
import de.belladex.hasi.ScreenAbstract;
import de.belladex.hasi.SingletonAbstract;

/**
 * The tutorial over a game screen in SCENE_TUTORIAL. Each step shows its text "tutorial_&lt;step&gt;"
 * and either plays a short demo on the playfield (TutorialStepRunnable modes, which also lead to
 * the following step) or waits for the "next" button (MultiTaskCallable 0). After END it goes back
 * to the menu.
 */
public class LayerTutorial extends Group {
    public enum Steps {INTRODUCTION, INTRODUCTION_BUTTON, CONTROLS_UP, CONTROLS_UP2, CONTROLS_ROTATE, CONTROLS_MOVE, CONTROLS_DOWN, BUTTON_LIST, BUTTON_LIST2, FUSION_EXPLANATION, FUSION_EXPLANATION2, NEW_IMAGO, DROP_IMAGO, FUSION_IMAGO, BUTTONS, BUTTON_ZOOM, BUTTON_ZOOM2, END}

    public Steps step = Steps.INTRODUCTION;
    public final ScreenGame screenGame;
    public final Singleton singleton;
    public final Group tutorialGroup;
    public final ExtendedButton nextButton;

    public LayerTutorial(ScreenGame screenGame) {
        this.screenGame = screenGame;
        this.singleton = Singleton.getInstance();
        setSize(SingletonAbstract.screenWidth, SingletonAbstract.screenHeight);
        setTouchable(Touchable.childrenOnly);
        tutorialGroup = new Group();
        tutorialGroup.getColor().a = 0f;
        tutorialGroup.setTouchable(Touchable.disabled);
        addActor(tutorialGroup);
        nextButton = singleton.getButtons().createLabelButton(singleton.getLocalString("tutorial_next"), new MultiTaskCallable(this, 0));
        // The player only watches; the steps move the objects.
        screenGame.setScreenTouchable(false);
        schedule(1f, 15);
    }

    public void schedule(float delay, int mode) {
        addAction(Actions.sequence(Actions.delay(delay), Actions.run(new TutorialStepRunnable(this, mode))));
    }

    /**
     * Shows the step after a short pause (MultiActionRunnable 0); hide fades the current text
     * out first.
     */
    public void scheduleStep(Steps newStep, boolean hide) {
        if (hide) setStepVisible(false);
        addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new MultiActionRunnable(0, this, newStep))));
    }

    // hide is moot: showStep fades the text in anew.
    public void startStep(Steps newStep, boolean hide) {
        step = newStep;
        showStep();
    }

    /**
     * Schedules the following step; after the last one the tutorial ends at the menu.
     */
    public void nextStep(boolean hide) {
        if (step == Steps.END) {
            screenGame.game.showNewScreenWithTransition(ScreenAbstract.SceneType.SCENE_MENU);
            return;
        }
        scheduleStep(Steps.values()[step.ordinal() + 1], hide);
    }

    public void showStep() {
        float width = SingletonAbstract.contentWidth - SingletonAbstract.unit * 2f;
        float padding = SingletonAbstract.unit;
        tutorialGroup.clearChildren();
        ExtendedLabel text = new ExtendedLabel(singleton.getStringVersion(singleton.getLocalString("tutorial_" + step.name().toLowerCase())), singleton.getFonts().getStandardTextStyle(), width - 2f * padding, singleton.getFonts().getScale());
        boolean waits = false;
        switch (step) {
            case INTRODUCTION: schedule(3.5f, 16); break;
            case CONTROLS_UP: schedule(1.5f, 0); schedule(3.5f, 1); break;
            case CONTROLS_ROTATE: schedule(1.5f, 2); schedule(3.5f, 3); break;
            case CONTROLS_MOVE: schedule(1f, 19); schedule(2f, 20); schedule(3f, 21); schedule(4.5f, 22); break;
            case CONTROLS_DOWN: schedule(1.5f, 4); schedule(4f, 5); break;
            case BUTTON_LIST: schedule(4f, 6); break;
            case BUTTON_LIST2: schedule(4f, 7); break;
            case FUSION_EXPLANATION: schedule(4f, 8); break;
            case NEW_IMAGO: schedule(3f, 11); break;
            case DROP_IMAGO: schedule(1.5f, 12); schedule(4f, 13); break;
            case FUSION_IMAGO: schedule(4f, 23); break;
            case BUTTONS: schedule(4f, 24); break;
            case BUTTON_ZOOM:
                // Mode 25 zooms to what the preference says; mode 27 clears it again.
                Prefs.zoomed = true;
                schedule(1.5f, 25);
                schedule(3.5f, 26);
                break;
            case BUTTON_ZOOM2: schedule(4f, 27); break;
            case END: schedule(4f, 28); break;
            // INTRODUCTION_BUTTON, CONTROLS_UP2 and FUSION_EXPLANATION2 wait for the next button,
            // which takes touches after a second (mode 18).
            default:
                waits = true;
                schedule(1f, 18);
        }
        float buttonHeight = waits ? nextButton.getHeight() + padding : 0f;
        float height = text.getHeight() + 2f * padding + buttonHeight;
        ExtendedImage background = new ExtendedImage(singleton.getAssets().getRegion("white"));
        background.setBounds(0f, 0f, width, height);
        background.setColor(0f, 0f, 0f, 0.6f);
        tutorialGroup.addActor(background);
        text.setPosition(padding, padding + buttonHeight);
        tutorialGroup.addActor(text);
        if (waits) {
            nextButton.setPosition(width / 2f - nextButton.getWidth() / 2f, padding);
            tutorialGroup.addActor(nextButton);
        }
        tutorialGroup.setBounds((SingletonAbstract.screenWidth - width) / 2f, SingletonAbstract.screenHeight * 0.6f - height / 2f, width, height);
        setStepVisible(true);
    }

    public void setStepVisible(boolean visible) {
        tutorialGroup.clearActions();
        tutorialGroup.setTouchable(Touchable.disabled);
        tutorialGroup.addAction(visible ? Actions.fadeIn(0.3f) : Actions.fadeOut(0.3f));
    }
}
