/*
 * Runs one deferred tutorial action chosen by mode, acting on the tutorial layer or on the game
 * screen behind it. The modes fall into four kinds: moving the new falling objects (rotate, drop
 * or shift), scheduling a named step, advancing with nextStep(true), and a few single actions for
 * touch and zoom. Mode numbers are bare integers, so each creator must pass the exact number for
 * the action it wants. Modes 3, 5, 7, 9, 14, 17, 22, 24 and 28 and any mode not listed all just
 * advance.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class TutorialStepRunnable implements Runnable {
    public final LayerTutorial tutorial;
    public final int mode;
    @Override
    public void run() {
        LayerTutorial tut;
        switch(mode) {
            case 0:
                // Modes 0 and 2 both rotate the new objects once.
                tutorial.screenGame.objectsLayer.controlRotateNewObjects();
                break;
            case 1:
                tutorial.scheduleStep(LayerTutorial.Steps.CONTROLS_UP2,true);
                break;
            case 2:
                tutorial.screenGame.objectsLayer.controlRotateNewObjects();
                break;
            case 3:
                tutorial.nextStep(true);
                break;
            case 4:
                tutorial.screenGame.objectsLayer.controlDownNewObjects();
                break;
            case 5:
                tutorial.nextStep(true);
                break;
            case 6:
                tutorial.scheduleStep(LayerTutorial.Steps.BUTTON_LIST2,true);
                break;
            case 7:
                tutorial.nextStep(true);
                break;
            case 8:
                tutorial.scheduleStep(LayerTutorial.Steps.FUSION_EXPLANATION2,true);
                break;
            case 9:
                tutorial.nextStep(true);
                break;
            case 10:
                // NEW_IMAGO and FUSION_IMAGO are the only steps scheduled with false as the second
                // argument; every other scheduled step passes true.
                tutorial.scheduleStep(LayerTutorial.Steps.NEW_IMAGO,false);
                break;
            case 11:
                tutorial.scheduleStep(LayerTutorial.Steps.DROP_IMAGO,true);
                break;
            case 12:
                tutorial.screenGame.objectsLayer.controlDownNewObjects();
                break;
            case 13:
                tutorial.scheduleStep(LayerTutorial.Steps.FUSION_IMAGO,false);
                break;
            case 14:
                tutorial.nextStep(true);
                break;
            case 15:
                tutorial.scheduleStep(LayerTutorial.Steps.INTRODUCTION,true);
                break;
            case 16:
                tutorial.scheduleStep(LayerTutorial.Steps.INTRODUCTION_BUTTON,true);
                break;
            case 17:
                tutorial.nextStep(true);
                break;
            case 18:
                // Mode 18 only lets the tutorial group take touches again and does not advance the
                // tutorial.
                tutorial.tutorialGroup.setTouchable(Touchable.enabled);
                break;
            case 19:case 21:
                // Modes 19 and 21 shift by -1 and mode 20 by 2, so running 19, 20 and 21 asks for
                // offsets that sum to zero.
                tutorial.screenGame.objectsLayer.controlMoveNewObjects(-1);
                break;
            case 20:
                tutorial.screenGame.objectsLayer.controlMoveNewObjects(2);
                break;
            case 22:
                tutorial.nextStep(true);
                break;
            case 23:
                tutorial.scheduleStep(LayerTutorial.Steps.BUTTONS,true);
                break;
            case 24:
                tutorial.nextStep(true);
                break;
            case 25:
                // Mode 25 zooms with Prefs.zoomed as it stands. Mode 27 sets Prefs.zoomed to false
                // before the same zoomPlayfield(false) call and then advances.
                tutorial.screenGame.zoomPlayfield(false);
                break;
            case 26:
                tutorial.scheduleStep(LayerTutorial.Steps.BUTTON_ZOOM2,true);
                break;
            case 27:
                tut = tutorial;
                Prefs.zoomed=false;
                tut.screenGame.zoomPlayfield(false);
                tut.nextStep(true);
                break;
            case 28:
                tutorial.nextStep(true);
                break;
            default:
                tutorial.nextStep(true);
                break;
        }
    }

    public TutorialStepRunnable(LayerTutorial tutorial1, int mode1) {
        mode = mode1;
        tutorial = tutorial1;
    }
}
