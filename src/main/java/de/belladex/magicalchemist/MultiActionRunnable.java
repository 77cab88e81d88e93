/*
 * Runs one deferred action chosen by mode, with target and argument cast to whatever that mode
 * needs. Mode 0 starts a tutorial step, mode 1 acts on a main menu choice, mode 2 updates the
 * trial screen's countdown button, and any other mode finishes a screen transition on the app
 * object. For menu choices, most cases pick a scene type and reach a single
 * showNewScreenWithTransition call at the end. Starting a game, a blocked continue and unlisted
 * choices return before that call.
 */
package de.belladex.magicalchemist;

import de.belladex.hasi.ExtendedButton;
import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.PrefsAbstract;
import de.belladex.hasi.ScreenAbstract;

public final class MultiActionRunnable implements Runnable {
    public final Object target, argument;
    public final int mode;
    @Override
    public void run() {
        Singleton singleton;
        GameAbstract game;
        switch(mode) {
            // Mode 0 expects argument to be a LayerTutorial.Steps and passes false as the second
            // flag of startStep.
            case 0:
                ((LayerTutorial)target).startStep((LayerTutorial.Steps)argument,false);
                break;
            case 1:
                ScreenMenu menu = (ScreenMenu)target;
                singleton = menu.singleton;
                game = menu.game;
                ScreenAbstract.SceneType type;
                switch((ScreenMenu.Choices)argument) {
                    case OPTIONS:
                        type = ScreenAbstract.SceneType.SCENE_OPTIONS;
                        break;
                    case HIGHSCORES:
                        type = ScreenAbstract.SceneType.SCENE_HIGHSCORE;
                        break;
                    case CREDITS:
                        type = ScreenAbstract.SceneType.SCENE_CREDITS;
                        break;
                    case PURCHASES:
                        type = ScreenAbstract.SceneType.SCENE_PURCHASE;
                        break;
                    case STYLES:
                        type = ScreenAbstract.SceneType.SCENE_STYLES;
                        break;
                    case TIPS:
                        type = ScreenAbstract.SceneType.SCENE_TIPS;
                        break;
                    case GRAVITYCONTINUE:
                        // gameMode is a static shared with other code, and it is set here before
                        // the transition to the gravity scene starts.
                        Singleton.gameMode = Singleton.GAMEMODE.GRAVITY;
                        type = ScreenAbstract.SceneType.SCENE_GAME_GRAVITY;
                        break;
                    // Starting a game (gravity here, normal in NEWGAME) returns early. No screen
                    // transition follows, and only gamesStarted is counted.
                    case GRAVITYNEWGAME:
                        singleton.startNewGameGravity(true);
                        ++PrefsAbstract.gamesStarted;
                        return;
                    case TUTORIAL:
                        // The tutorial resets the standard playfield, turns zoom off, shows images
                        // and points in the sidebar and selects style 0 for imago and background
                        // before switching scenes.
                        singleton.getPlayfieldDataStd().reset();
                        Prefs.zoomed = false;
                        Prefs.pointsListStatus = Sidebar.PointsListStatus.IMAGES_AND_POINTS;
                        singleton.getAssets().changeImagoStyle(0);
                        singleton.getAssets().changeBackgroundStyle(0);
                        singleton.getPrefs().hints.get(Prefs.HintsEntries.TUTORIAL,true);
                        type = ScreenAbstract.SceneType.SCENE_TUTORIAL;
                        break;
                    case NEWGAME:
                        singleton.startNewGame(true);
                        ++PrefsAbstract.gamesStarted;
                        return;
                    case CONTINUE:
                        // gameMode becomes NORMAL even when canContinue is false and the method
                        // then returns without a transition.
                        Singleton.gameMode = Singleton.GAMEMODE.NORMAL;
                        // Only a game that can continue records the CONTINUE achievement and goes
                        // to SCENE_GAME.
                        if(menu.canContinue) {
                            singleton.getAchievements().add(Achievements.REQUIREMENTLOCAL.CONTINUE);
                            type = ScreenAbstract.SceneType.SCENE_GAME;
                            break;
                        }
                        return;
                    // Choices not listed above do nothing.
                    default:
                        return;
                }
                game.showNewScreenWithTransition(type);
                break;
            case 2:
                // Mode 2 expects argument to be a String. While secondsLeft is positive the button
                // shows the number and countDown is called again with the same text; at 0 or below
                // the text replaces the number. E.g. secondsLeft 3 shows "3".
                ExtendedButton button=((ScreenTrial)target).button;
                if(((ScreenTrial)target).secondsLeft >0) {
                    button.label.setText(""+((ScreenTrial)target).secondsLeft);
                    ((ScreenTrial)target).countDown((String)argument);
                } else button.label.setText((String)argument);
                break;
            default:
                // Any other mode expects argument to be a SceneType. The pending transition count
                // is lowered first, the new screen is set with false, and then the transition
                // actor is stopped.
                --PrefsAbstract.pendingTransitions;
                ((MagicAlchemistUnderTheSea)target).setNewScreen((ScreenAbstract.SceneType)argument,false);
                ((MagicAlchemistUnderTheSea)target).transitionActor.stop();
        }
    }

    public MultiActionRunnable(int mode1, Object target1, Object argument1) {
        mode = mode1;
        argument = argument1;
        target = target1;
    }
}
