/*
 * Picks one of two actions by taskId and returns a Boolean; the target must have the type each
 * case casts to. Task 0 advances the tutorial one step. Any other id treats the target as the
 * purchase screen and returns true only while the panel is panning or a subscription is owned.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Group;

import de.belladex.hasi.PurchasesAbstract;

import java.util.concurrent.Callable;

public final class MultiTaskCallable implements Callable {

	public final int taskId;
	public final Object target;

	public MultiTaskCallable(Object target, int taskId) {
		this.taskId = taskId;
		this.target = target;
	}

	@Override
	public final Object call() {
		switch (taskId) {

			default:
				final ScreenPurchase s = (ScreenPurchase) target;
				if (!s.scrollPane.isPanning() && !s.singleton.getPurchases().isAboBought()) {
					// The undo offer only appears when undo is not bought and its group is at
					// least 0.9 opaque.
					if (!s.singleton.getPurchases().getPurchase(PurchasesAbstract.PurchaseOptions.UNDO)
							&& !(((Group) s.purchaseGroups.get(PurchasesAbstract.PurchaseOptions.UNDO)).getColor().a < 0.9F)) {
						s.singleton.getMessageBox().showInfoOkWithReceiver("message_menu_purchase_undo", "undo");
					}
					return false;
				}
				return true;
			case 0:
				final LayerTutorial l = (LayerTutorial) target;
				l.setStepVisible(false);
				l.singleton.getSounds().playButtonSound();
				// Stepping by ordinal requires the current step not to be the last value of Steps.
				l.step = LayerTutorial.Steps.values()[l.step.ordinal() + 1];
					l.showStep();
				return true;
		}
	}
}
