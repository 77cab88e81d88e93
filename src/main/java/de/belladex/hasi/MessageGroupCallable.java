package de.belladex.hasi;

import com.badlogic.gdx.Gdx;

import java.util.concurrent.Callable;

/**
 * Button actions of a <class>{@link MessageGroup}</class>.
 *
 */
public final class MessageGroupCallable implements Callable<Boolean> {
    /** Show the next message and pass the string to the current screen */
    public static final int MESSAGE_RECEIVER = 0x00;
    /** Run the runnable and hide the message; also used for every other kind */
    public static final int RUN_AND_HIDE = 0x01;
    /**
     * The button container.
     */
    public final MessageGroup group;
    /**
     * The message string or the runnable.
     */
    public final Object object;
    /**
     * The purpose
     */
    public final int kind;

    /**
     * @param group The message group.
     * @param object The message string or the runnable
     * @param kind The purpose
     */
    public MessageGroupCallable(
            final MessageGroup group,
            final Object object,
            final int kind) {
        // 0 needs a String in object, any other value a Runnable.
        this.kind = kind;
        this.group = group;
        this.object = object;
    }

    @Override
    public final Boolean call() {
        final Object targetObj = this.object;
        final SingletonAbstract holder;
        final MessageGroup group = this.group;
        switch (this.kind) {

        case MESSAGE_RECEIVER:
            holder = group.singleton;
            // The next message is started before the current screen gets the string.
            holder.getMessageBox().invokeNextMessage(group);

            final GameAbstract game = (GameAbstract) Gdx.app.getApplicationListener();
            game.screen.messageReceiver((String) targetObj);

            holder.getSounds().playButtonSound();

        return Boolean.TRUE;

        case RUN_AND_HIDE:
        default:
            ((Runnable) targetObj).run();
            holder = group.singleton;
            holder.getMessageBox().hide(group);
            holder.getSounds().playButtonSound();
            // Both kinds return TRUE; the sound always plays last.
            return Boolean.TRUE;
        }
    }
}
