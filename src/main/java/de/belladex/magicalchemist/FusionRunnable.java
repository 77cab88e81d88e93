/*
 * Runs either a pass over all columns or one fusion step of the board, chosen by taskId. The
 * fusion step looks for the first group of three or more connected objects of one form and merges
 * it into a single cell one form higher. It then updates score, records and effects, and schedules
 * the layer's fusionRunnable again on the action timer, so chained fusions resolve one per call.
 * When no group is left, it checks for game over, saves, and drops the two preview pieces into the
 * field. The layer's fusionMarks array is shared by every scan.
 */
package de.belladex.magicalchemist;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import de.belladex.hasi.SingletonAbstract;

import java.util.Arrays;

public final class FusionRunnable implements Runnable {
	public final int taskId;
	public final LayerObjects layerObjects;

	public FusionRunnable(LayerObjects layerObjects, int taskId) {
		this.taskId = taskId;
		this.layerObjects = layerObjects;
	}

	@Override
	public final void run() {
		switch (taskId) {
			default:
				// Any taskId other than 0 processes every column, from index 0 to the last column
				// of the current field width.
				layerObjects.processColumns(0, Difficulty.getCurrentData().fieldSize.x - 1);
				break;
			case 0:
				LayerObjects s = layerObjects;
				AlchemistObject[] objArray = s.objects;
				int checkForm = 0;

				Singleton singleton = s.singleton;

				int maxFusionForm = singleton.getPlayfieldDataStd().highestFusion;
				AlchemistObject actObj, getObj;
				Vector2 origin;
				ScreenGame screenGame = s.screenGame;

				AlchemistObject[] previewObjUp = s.previewObjectsUp;
				AlchemistObject[] previewObjDown = s.previewObjectsDown;

				// Forms are tried from 1 upward and objects in array order, so the lowest form
				// with a group is fused first; objects with form 0, which fused-away cells are set
				// to below, never match.
				for (checkForm = 1; checkForm <= maxFusionForm; checkForm++) {
					for (AlchemistObject object : objArray) {
						// find 3 boxes with same fusionForm
						if (object.fusionForm == checkForm) {
							// prefill array
							final boolean[] used = s.fusionMarks;
							// The marks are cleared before each flood so markConnected only
							// reports the group around this object; they are indexed like
							// objArray.
							Arrays.fill(used, false);
							int connectedCount = 0;

							int posX = object.gridPos.x;
							int posY = object.gridPos.y;
							connectedCount = s.markConnected(posX, posY, checkForm);
							// A group needs at least three connected members; a count of 2 moves
							// on to the next object.
							if (connectedCount > 2) {
								int fusionWhere = -1;
								// number of selected nodes
								int nodeCounter = 0;

								// find place to fusion next form
								for (int i = 0; i < objArray.length; i++) {
									// which elements to fusion
									if (used[i]) {
										// The first marked cell becomes the target; a later one
										// replaces it only when it sits in the same row and
										// further left.
										if (fusionWhere == -1) {
											fusionWhere = i;
										}
										else {
											// prefer the leftmost one in the same row
											if ((objArray[i].gridPos.y == objArray[fusionWhere].gridPos.y) && (objArray[i].gridPos.x < objArray[fusionWhere].gridPos.x)) {
												fusionWhere = i;
											}
										}
										// nodeCounter counts every member, the target included, so
										// it is 3 for a minimal group.
										nodeCounter++;
									}
								}
								// remove new destination from used array
								used[fusionWhere] = false;

								// increase alchemistobject
								final int fusionFormTemp = MathUtils.clamp(objArray[fusionWhere].fusionForm + 1, 2, 12);
								// The target's form was raised by one and clamped to 2..12, so a
								// form-12 group stays at 12; the target was unmarked above so only
								// the others are emptied below.
								getObj = objArray[fusionWhere];
								getObj.fusionForm = fusionFormTemp;

								boolean lastFusionHighscore;
								// A new record needs the raised form to exceed the stored highest,
								// e.g. fusing 4s into a 5 while the record is 4.
								lastFusionHighscore = fusionFormTemp > singleton.getPlayfieldDataStd().highestFusion;
								float delay = 0f;
								if (lastFusionHighscore) {
									singleton.getPlayfieldDataStd().highestFusion = fusionFormTemp;
									singleton.getPlayfieldData().setFusion(fusionFormTemp);

									screenGame.playfieldToBlack(true, false);
									screenGame.showHeadlineEmitter(fusionFormTemp - 1);

									if (singleton.getPrefs().difficulty == Difficulty.LEVEL.KIDS) {

										delay = 0f;
										// In kids difficulty, forms more than five below the new
										// record are cleared: with a record of 8 the threshold is
										// 3, so forms 1 and 2 scale to 1.2 times and fade out over
										// 0.6 s.
										int deleteFirstFusionForms = singleton.getPlayfieldDataStd().highestFusion - 5;
										for (int i = 0; i < objArray.length; i++) {
											actObj = objArray[i];
											if (actObj.fusionForm > 0 && actObj.fusionForm < deleteFirstFusionForms) {
												actObj.lastFusionForm = actObj.fusionForm;
												actObj.fusionForm = 0;
												actObj.toFront();
												origin = actObj.originScale;

												actObj.addAction(parallel(scaleTo(origin.x * 1.2f, origin.y * 1.2f, 0.6f), Actions.fadeOut(0.6f)));
												delay = 0.6f;
											}
										}
										// The vanish sound plays once, and only if at least one
										// object was cleared.
										if (delay > 0) singleton.getSounds().playObjectVanishSound();

										// preview boxen
										for (int i = 0; i < 2; i++) {
											AlchemistObject previewDown = previewObjDown[i];
											actObj = previewObjUp[i];
											// Each upper preview gets a new random form; a lower
											// preview holding a cleared form is rerolled, and the
											// upper one fades out before ActorActionRunnable runs
											// with both previews.
											actObj.fusionForm = singleton.getPlayfieldDataStd().getRandomForm();
											if (previewDown.fusionForm > 0 && previewDown.fusionForm < deleteFirstFusionForms) {
												previewDown.fusionForm = singleton.getPlayfieldDataStd().getRandomForm();
												origin = previewDown.originScale;
												actObj.addAction(sequence(
														parallel(scaleTo(origin.x * 1.2f, origin.y * 1.2f, 0.5f),
																Actions.fadeOut(0.5f)),
														Actions.run(new ActorActionRunnable(s, actObj, previewDown, 1))));
												delay = 0.8f;
											}
										}

										// The info refresh waits 0, 0.6 or 0.8 s depending on
										// which of the clearing animations started.
										screenGame.layerInfo.refreshDelayed(delay);
									}
								}
								int fusionScore = singleton.getPlayfieldDataStd().addScore(fusionFormTemp, nodeCounter);

								// set all other whats fusioning to 0
								float fusionMax = 0.05f;
								// Every other marked member keeps its old form in lastFusionForm,
								// becomes empty and is animated into the target by fuseInto; any
								// such member raises fusionMax from 0.05 to 0.3 s.
								for (int i = 0; i < objArray.length; i++) {
									// which elements to fusion
									if (used[i]) {
										actObj = objArray[i];
										actObj.lastFusionForm = actObj.fusionForm;
										actObj.fusionForm = 0;
										s.fuseInto(actObj, objArray[fusionWhere]);
										if (0.3f > fusionMax) {
											fusionMax = 0.3f;
										}
									}
								}

								// start fusion animation
								float x = getObj.size / 2f;
								// Half the target's size on each axis is its local centre;
								// converted to stage space, it is the origin of the effects,
								// emitter and score popup.
								Vector2 vector2 = getObj.tempVector.set(x, x);
								Vector2 forFusionEffects = getObj.localToStageCoordinates(vector2);
								s.screenGame.showFusionSpecial(lastFusionHighscore, forFusionEffects.x, forFusionEffects.y, nodeCounter, fusionFormTemp, fusionWhere, fusionMax);
								screenGame.layerInfo.highlightInfoObject(fusionFormTemp, getObj, lastFusionHighscore);
								screenGame.layerScore.showFusionScore(getObj.fusionForm, fusionScore, forFusionEffects.x, forFusionEffects.y);
								screenGame.layerEmitter.activateFusionEmitter(getObj.fusionForm, forFusionEffects.x, forFusionEffects.y);
								singleton.getSounds().playFusionSound(fusionFormTemp, 0f, 0f);
								if (fusionFormTemp == 12) singleton.getSounds().playLastObjectSound();
								// The target shrinks to a quarter scale in 0.2 s, then
								// ObjectPopRunnable swaps its texture and pops it back.
								getObj.addAction(sequence(
										scaleTo(0.25f, 0.25f, 0.2f),
										Actions.run(new ObjectPopRunnable(lastFusionHighscore, getObj))));

								// start play fusion actor at new time
								delay = fusionMax + delay + 0.05f;
								// The next scan waits for the merge time plus any clearing delay
								// plus 0.05 s, e.g. 0.3 + 0.6 + 0.05 = 0.95 s; returning here
								// limits each call to one fusion.
								SequenceAction startFusionAfter = sequence(
										delay(delay), Actions.run(s.fusionRunnable));
								screenGame.actionTimer.addAction(startFusionAfter);
								return;
							}
						}
					}
				}

				// GAME OVER
				for (int i = 0; i < Difficulty.getCurrentData().fieldSize.x; i++) {
					// Cells are stored row by row, so row fieldSize.y - 2 starts at that row times
					// the width; any occupied cell there ends the game.
					if (objArray[(
							Difficulty.getCurrentData().fieldSize.y - 2) * Difficulty.getCurrentData().fieldSize.x + i
					].fusionForm > 0) {
						screenGame.gameOver();
						return;
					}
				}

				screenGame.saveGameData(false);

				// block screen for next input
				if (SingletonAbstract.isTestPhase && singleton.getPlayfieldDataStd().highestFusion >= 6) {
					// In the test phase, once the record reaches 6, a blocking message is shown
					// and no new pieces are dropped.
					singleton.getMessageBox().showInfoOkBlockTouch("message_try_styles_testphase_end", "TESTPHASE");
					return;
				}

				// Touch is switched off while the pieces move and handed back through
				// iAmNotBusyAnymore after the same 0.25 s.
				screenGame.setScreenTouchable(false);

				// get new Object to show into datafield
				for (int i = 0; i < 2; i++) {
					// get new Object to show into datafield
					previewObjUp[i].changeTexture();
					previewObjUp[i].setAlpha(0f);
					previewObjUp[i].setVisible(true);
					previewObjUp[i].fadeIn(0.15f, 0.2f);
					previewObjUp[i].initPreviewObjectsPosition(singleton.getPositions().getPreviewObject(i).pos());

					// show up new objects
					previewObjDown[i].setFromPreview(i);
					previewObjDown[i].changeTexture();
					// The lower piece starts at the upper piece's size: the ratio of their sizes
					// divided by the zoom value.
					previewObjDown[i].setScale(previewObjUp[i].size / previewObjDown[i].size / singleton.getPositions().getZoomValue());
					previewObjDown[i].setVisible(true);

					// define new position
					Actor playFieldContainer = s.playFieldContainer;
					float prx = previewObjUp[i].getX() + (previewObjUp[i].getWidth() / 2f);
					float pry = previewObjUp[i].getY() + (previewObjUp[i].getHeight() / 2f);
					Vector2 vec = s.tempVector;
					vec = vec.set(prx, pry);
					// The upper piece's centre is mapped from stage space into the playfield
					// container so the lower piece can start centred on it.
					vec = playFieldContainer.stageToLocalCoordinates(vec);
					previewObjDown[i].setPosition(vec.x - previewObjDown[i].getWidth() / 2f, vec.y - previewObjDown[i].getWidth() / 2f);

					// move object to field
					Vector2 v = previewObjDown[i].fieldPosition;
					// From there it slides to its field position and returns to its base scale in
					// 0.25 s.
					previewObjDown[i].addAction(parallel(
							Actions.moveTo(v.x, v.y, 0.25f),
							scaleTo(previewObjDown[i].originScale.x, previewObjDown[i].originScale.y, 0.25f)));
				}
				screenGame.iAmNotBusyAnymore(0.25f);

				// bring objects of the highest form to the front
				for (int i = objArray.length - 1; i >= 0; i--) {
					// Form-12 objects are brought to the front so they draw above the rest.
					if (objArray[i].fusionForm == 12)
						objArray[i].toFront();
				}
				break;
		}
	}
}
