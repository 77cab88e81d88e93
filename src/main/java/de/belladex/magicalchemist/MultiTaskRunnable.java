/*
 * Dispatches small deferred UI jobs by taskId, casting the shared target to the type each case
 * expects, so id and target type must match or the cast fails. Jobs cover sound delay callbacks,
 * actor alignment, menu button choices, update and style hint labels, a screen switch, touch
 * re-enabling, firework rain and, for any unlisted id, an undo request from the top bar. The
 * AssetsSounds constructor fixes the id to 8.
 */
package de.belladex.magicalchemist;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import de.belladex.hasi.DefinedColors;
import de.belladex.hasi.ExtendedLabel;
import de.belladex.hasi.ScreenAbstract;
import de.belladex.hasi.SingletonAbstract;
import de.belladex.hasi.UpdateMessages;
import de.belladex.magicalchemist.ui.LabelPositioner;

public final class MultiTaskRunnable implements Runnable {
	public final int taskId;
	public final Object target;

	public MultiTaskRunnable(Object target, int taskId) {
		this.taskId = taskId;
		this.target = target;
	}

	public MultiTaskRunnable(AssetsSounds target, float seconds) {
		taskId = 8;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (taskId) {
			// Tells the sound assets that their delay has elapsed.
			case 8:
				((AssetsSounds) target).onDelayFinished();
				break;
			case 7:
				AlchemistObjectTopImage image = (AlchemistObjectTopImage) target;
				// Keeps the top image aligned with the lower-left corner of its parent object.
				image.setPosition(image.parentObject.getX(), image.parentObject.getY());
				break;
			case 6:
				((ScreenMenuUnderTheSea) target).singleton.getSounds();
				break;
			case 5:
				ScreenMenu s = ((CreditsButtonListener) target).screenMenu;
				SingletonAbstract singleton = s.singleton;
				// Only the second line of the versioned text becomes the sublabel, so the
				// localized string needs at least one newline.
				String gravityNewGameText = singleton.getStringVersion(singleton.getLocalString("menu_gravitynewgame")).split("\n")[1];
				((ExtendedLabel) s.gravityNewGameButton.findActor("BUTTONSUBLABEL")).setText(gravityNewGameText);

				s.setChoice(ScreenMenu.Choices.GRAVITYNEWGAME);
				s.gravityNewGamePending = false;
				s.singleton.getSounds().playButtonSound();
				break;
			case 4:
				// Mirrors task 5 for the plain new game button, the NEWGAME choice and its pending
				// flag.
				ScreenMenu menu = ((TutorialButtonListener) target).screenMenu;
				SingletonAbstract menuSingleton = menu.singleton;
				String newGameText = menuSingleton.getStringVersion(menuSingleton.getLocalString("menu_newgame")).split("\n")[1];
				((ExtendedLabel) menu.newGameButton.findActor("BUTTONSUBLABEL")).setText(newGameText);

				menu.setChoice(ScreenMenu.Choices.NEWGAME);
				menu.newGamePending = false;
				menu.singleton.getSounds().playButtonSound();
				break;

			case 3:
				ScreenMenu screenMenu = (ScreenMenu) target;
				SingletonAbstract singletonM = screenMenu.singleton;
				ExtendedLabel label;
				// The update badge is added only while the update message is unacknowledged; the
				// listed versions fit a fresh label to the container, others reuse the container
				// label's style, width and font scale.
				if (!singletonM.getPrefs().updateMessages.checkStatus(UpdateMessages.Mode.UPDATE, false)) {
					if (SingletonAbstract.gameVersion == SingletonAbstract.GameVersions.FORKIDS
							|| SingletonAbstract.gameVersion == SingletonAbstract.GameVersions.CLASSIC
							|| SingletonAbstract.gameVersion == SingletonAbstract.GameVersions.XMAS
							|| SingletonAbstract.gameVersion == SingletonAbstract.GameVersions.HALLOWEEN
							|| SingletonAbstract.gameVersion == SingletonAbstract.GameVersions.SPRINGTIME
							|| SingletonAbstract.gameVersion == SingletonAbstract.GameVersions.UNDERTHESEA) {
						label = ExtendedLabel.fitSize(singletonM.getLocalStringCheck("newupdate"), singletonM.getFonts().getStandardTextStyle(),
								screenMenu.updateContainer.getWidth() / 1.1f, screenMenu.updateContainer.getHeight() / 1.1f, false);
					}
					else {
						ExtendedLabel labelNew = screenMenu.updateContainer.label;
						label = new ExtendedLabel(singletonM.getLocalStringCheck("newupdate"), labelNew.getLabel().getStyle(),
								labelNew.getWidth(), labelNew.getFontScale());
					}
					label.setColor(DefinedColors.withAlpha(DefinedColors.Gold, 0.0f));
					label.setTouchable(Touchable.disabled);
					label.setTransform(true);

					label.setScale(0.8f, 0.8f);
					label.setRotation(16f);
					// At 0.8 scale the label is shifted left by the width lost to scaling, e.g. 20
					// units for a 100-wide label, and sits on the container's top edge before
					// looping a fade-in and a pulse between 0.8 and 0.6 scale.
					label.setPosition(-((label.getWidth() - (label.getScaleX() * label.getWidth()))), screenMenu.updateContainer.getHeight() - label.getHeight() / 2f);
					screenMenu.updateContainer.addActor(label);
					label.addAction(forever(sequence(fadeIn(1f), scaleTo(0.6f, 0.6f, 2.5f, Interpolation.smoother), scaleTo(0.8f, 0.8f, 2.5f, Interpolation.smoother))));
				}
				// The style hint appears if either the new-style or the new-background message is
				// still unacknowledged.
				if (!singletonM.getPrefs().updateMessages.checkStatus(UpdateMessages.Mode.NEWSTYLE, false)
						|| !singletonM.getPrefs().updateMessages.checkStatus(UpdateMessages.Mode.NEWBACKGROUND, false)) {
					label = ExtendedLabel.fitSize(singletonM.getLocalStringCheck("hint_newstyle"), singletonM.getFonts().getStandardTextStyle(),
							SingletonAbstract.screenWidth / 1.2f, SingletonAbstract.lineHeight * 3f, false);
					label.shrinkToLabelSize();
					// Placed just below the style container's label, it fades in while shrinking
					// from 1.5 to 1, then rocks between -1 and 1 degrees forever.
					label.setPosition(LabelPositioner.centerPosition(label, 2f, screenMenu.styleContainer.getWidth() / 2f),
							screenMenu.styleContainer.label.getY() - label.getHeight() / 1.1f);
					label.setTransform(true);
					label.setRotation(-2f);
					label.setScale(1.5f, 1.5f);
					label.setColor(DefinedColors.withAlpha(DefinedColors.Gold, 0.0f));
					label.setTouchable(Touchable.disabled);
					label.textEffects.letterEffect.create(0.005f, 0.025f, 0.5f);

					screenMenu.styleContainer.addActor(label);
					label.addAction(
							sequence(
									parallel(fadeIn(0.5f),
											scaleTo(1f, 1f, 2f, Interpolation.pow2InInverse)),
									forever(sequence(rotateTo(-1f, 0.8f, Interpolation.smoother), rotateTo(1f, 0.8f, Interpolation.smoother)))));
				}
				break;
			// Leaves the loading screen for the menu.
			case 2:
				((ScreenLoadingUnderTheSea) target).screenManager.setNewScreen(ScreenAbstract.SceneType.SCENE_MENU, false, false);
				break;
			case 1:
				((LayerObjectsUnderTheSea) target).singleton.getSounds().playObjectsSound();
				break;

			case 0:
				FireworkRocketGoldRainUnderTheSea rocket = (FireworkRocketGoldRainUnderTheSea) target;
				// Starts the rain action the rocket stores on its rain actor.
				rocket.rainActor.addAction(rocket.rainAction);
				break;
			// Tasks 9 and 10 both hand touch back, one for the game screen and one for its base
			// screen type.
			case 9:
				((ScreenGame) target).setScreenTouchable(true);
				break;
			case 10:
				((ScreenGameBase) target).setScreenTouchable(true);
				break;
			default:
				TopBar bar = (TopBar) target;
				UndoSystem u = bar.singleton.getPlayfieldDataStd().undoSystem;
				// An undo press raises the pending count before an UndoRunnable with task 2 is
				// queued 0.5 s later on the undo system's actor.
				u.pendingUndoCount += 1;
				u.actionActor.addAction(sequence(delay(0.5f), Actions.run(new UndoRunnable(u, 2))));
				Vector2 v = new Vector2();
				Actor t = bar.undoButton;
				// A zero vector is the button's local origin; adding half its size to the stage
				// position gives the centre where a form-12 emitter fires.
				v = t.localToStageCoordinates(v);
				bar.screenGame.getLayerEmitter().activateFusionEmitter(12, v.x + t.getWidth() / 2f, v.y + t.getHeight() / 2f);
				break;
		}
	}
}
