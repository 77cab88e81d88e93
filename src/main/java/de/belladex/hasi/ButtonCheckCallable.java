package de.belladex.hasi;

import java.util.concurrent.Callable;

/**
 * Selects one button of a list or adds a digit to a parental gate.
 */
public final class ButtonCheckCallable implements Callable<Boolean> {

    /**
     * Checks the button at index and unchecks all others; an index outside the array leaves none
     * checked.
     */
    public static final int SELECT_BUTTON = 0x00;

    /**
     * Appends index to the parental gate code as decimal text.
     */
    public static final int ADD_DIGIT = 0x01;
    /**
     * The button list or the parental gate.
     */
    public final Object btnlist;
    /**
     * The kind of call.
     */
    public final int kind;
    /**
     * The index to select or the digit to add
     */
    public final int index;

    /**
     * @param index The index to select or the digit to add
     * @param kind The kind of call.
     * @param btnlist The button list or the parental gate.
     */
    public ButtonCheckCallable(
            final int index,
            final int kind,
            final Object btnlist) {
        this.kind = kind;
        this.btnlist = btnlist;
        this.index = index;
    }

    @Override
    public final Boolean call() {

        Boolean fn;
        switch(this.kind) {

        case SELECT_BUTTON:

            // Every button gets a state, so earlier checks never stay.
            for (int i = 0; i < ((ExtendedButtonImage[]) this.btnlist).length; i++) {
                ((ExtendedButtonImage[]) this.btnlist)[i].changeChecked(i == this.index);
            }

            fn = Boolean.FALSE;
            break;

        case ADD_DIGIT:
        default:
            // the gate code takes at most five digits
            final ParentalGate holder = (ParentalGate) this.btnlist;

            // The length is checked before appending. A code of length 4 takes one more digit; at
            // 5, input is ignored. An index of 10 or more appends two characters.
            if (holder.code.length() < 5) {

                // The code and its display change together.
                holder.updateDisplay(holder.code = holder.code + this.index);
            }

            fn = Boolean.FALSE;
            break;
        }
        return fn;
    }
}
