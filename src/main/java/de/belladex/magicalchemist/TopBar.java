/*
 * Lays out the top bar of a game screen: the home button, a zoom button and an undo button that
 * carries the counter of undos left. The zoom and undo buttons pass their second calls to
 * TopBarCallable with indexes 0 and 1. The bar also wires the counter label and the undo button
 * into the normal game's UndoSystem and then resets it, so the label shows the current count at
 * once.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import de.belladex.hasi.ButtonsAbstract;
import de.belladex.hasi.ExtendedButton;
import de.belladex.hasi.ExtendedLabel;
import de.belladex.hasi.SingletonAbstract;

/**
 * The buttons at the top of a game screen: home on the left, zoom and undo (with the undos left)
 * on the right. The middle stays free for the preview.
 */
public class TopBar extends Group {
	public final Singleton singleton = Singleton.getInstance();
	/**
	 * Both fields point to the same screen.
	 */
	public final ScreenGameInterface gameInterface, screenGame;
	public final ExtendedButton homeButton, zoomButton, undoButton;

	public TopBar(ScreenGameInterface screen) {
		gameInterface = screenGame = screen;
		float size = ButtonsAbstract.buttonSize;
		setBounds(0, SingletonAbstract.stageHeight - size, SingletonAbstract.stageWidth, size);
		// Only the buttons take touch, so touches on the free middle pass through.
		setTouchable(Touchable.childrenOnly);
		addActor(homeButton = singleton.getButtons().getHomeButton());
		addActor(zoomButton = singleton.getButtons().createImageButton(Prefs.zoomed ? "button_dezoom" : "button_zoom"));
		addActor(undoButton = singleton.getButtons().createImageButton("button_undo"));
		zoomButton.setSecondCall(new TopBarCallable(this, 0));
		undoButton.setSecondCall(new TopBarCallable(this, 1));
		// Zoom sits second from the right and undo at the right edge.
		zoomButton.setPosition(getWidth() - 2 * size, 0);
		undoButton.setPosition(getWidth() - size, 0);
		// The label always goes to the normal game's undo system, whichever mode is being played.
		UndoSystem undoSystem = singleton.getPlayfieldDataStd().undoSystem;
		undoSystem.counterLabel = new ExtendedLabel("", singleton.getFonts().getStandardTextStyle(), size / 2f,
				size / 3f / singleton.getFonts().getStandardTextStyle().font.getLineHeight());
		undoSystem.counterLabel.setTouchable(Touchable.disabled);
		// The label covers the right half of the undo button.
		undoSystem.counterLabel.setPosition(size / 2f, 0);
		undoButton.addActor(undoSystem.counterLabel);
		// Delayed label updates run as actions on the undo button.
		undoSystem.actionActor = undoButton;
		// Must come after the label is set, or no text is shown.
		undoSystem.resetCounter();
	}
}
