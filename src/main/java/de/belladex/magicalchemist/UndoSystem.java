package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Actor;

import de.belladex.hasi.ExtendedLabel;

/**
 * The undo counter of the top bar: counter is the number of undos left that the label shows. The
 * top bar sets the label and the actor that runs the delayed label updates.
 */
public class UndoSystem {
	public final Singleton singleton = Singleton.getInstance();
	public int counter;
	/** Undos used whose label update is still pending or done since the last reset. */
	public int pendingUndoCount;
	public ExtendedLabel counterLabel;
	public Actor actionActor = new Actor();

	/** Shows the undos left of the normal game at once. */
	public void resetCounter() {
		counter = singleton.getPlayfieldDataStd().undo.undosLeft;
		pendingUndoCount = 0;
		if (counterLabel != null) counterLabel.setText(String.valueOf(counter));
	}
}
