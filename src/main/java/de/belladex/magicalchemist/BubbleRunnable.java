/*
 * Runs one deferred animation call chosen by mode. Modes 0 and 1 both create a bubble on a
 * MenuBubbles target from value, and any other mode animates a BackgroundFishies actor by that
 * value.
 */
package de.belladex.magicalchemist;

public final class BubbleRunnable implements Runnable {
    public final int value, mode;
    public final Object target;
    @Override
    public void run() {
        int n=value;
        switch(mode) {
            case 0:
                ((MenuBubbles)target).createBubble(value);
                break;
            case 1:
                ((MenuBubbles)target).createBubble(value);
                break;
            // The target is cast to the type the mode implies, so a mode paired with the wrong
            // target throws ClassCastException.
            default:
                ((BackgroundFishies)target).animateActor(n,false);
        }
    }

    public BubbleRunnable(int value1, int mode1, Object target1) {
        mode = mode1;
        target = target1;
        value=value1;
    }
}
