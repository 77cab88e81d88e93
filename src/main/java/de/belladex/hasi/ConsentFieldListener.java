package de.belladex.hasi;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Listener for the consent information update of an {@link AndroidUMP}
 * and for the code field of a {@link ScreenOptionsAbstract}.
 *
 */
public final class ConsentFieldListener
implements
ConsentInformation.OnConsentInfoUpdateSuccessListener,
ConsentInformation.OnConsentInfoUpdateFailureListener,
TextField.TextFieldListener {
    /**
     * The target.
     */
    public final Object target;

    /**
     * The init.
     *
     * @param target The target.
     */
    public ConsentFieldListener(final Object target) {
        // An AndroidUMP for the consent callbacks, a ScreenOptionsAbstract for keyTyped. Each
        // callback casts to its own type.
        this.target = target;
    }

    /**
     * A failed update clears the flag, so it also drops a success from earlier.
     */
    @Override
    public final void onConsentInfoUpdateFailure(final FormError error) {
        ((AndroidUMP) this.target).consentInfoUpdated.getAndSet(false);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        /*
         * Consent information state was updated.
         */
        ((AndroidUMP) this.target).consentInfoUpdated.getAndSet(true);
    }

    @Override
    public void keyTyped(final TextField field, final char key) {
        final ScreenOptionsAbstract holder = (ScreenOptionsAbstract) this.target;

        // Only Return or Enter acts; all other keys are ignored.
        if ((key == '\r') || (key == '\n')) {
            final TextField passwordField = holder.codeField;
            // Unfocused before the text is read and the field is reset.
            holder.stage.unfocus(passwordField);

            // user pressed 'return' so check
            final String password = passwordField.getText();
            new UserCode().check(password);
            // Hide message
            holder.codeMessage.addAction(
                    Actions.sequence(Actions.fadeOut(0.5f), Actions.removeActor()));
            // recreate password field
            passwordField.clearActions();
            // The field is emptied, moved back to its stored position and added to optionsGroup
            // again.
            passwordField.setText("");
            final Vector2 position = holder.codeFieldPosition;
            passwordField.setPosition(position.x, position.y);
            holder.optionsGroup.addActor(passwordField);
        }
    }
}
