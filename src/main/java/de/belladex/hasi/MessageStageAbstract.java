package de.belladex.hasi;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

/**
 * The message box, drawn by the game on its own stage above the screen. It shows one message at a
 * time; messages asked for while one is open wait in the queue.
 */
public abstract class MessageStageAbstract extends Group {
    public enum ButtonStatus {NONE, OK, YESNO}

    /** Set while a message is open or waiting. */
    public static boolean busy;

    public final SingletonAbstract singleton;
    public MessageGroup current;
    public final Array<MessageGroup> queue = new Array<MessageGroup>();
    /** Covers the screen below a modal message and takes its touches. */
    public final Actor blocker = new Actor();

    public MessageStageAbstract(SingletonAbstract singleton) {
        this.singleton = singleton;
        setSize(SingletonAbstract.screenWidth, SingletonAbstract.screenHeight);
        setTouchable(Touchable.childrenOnly);
        blocker.setSize(getWidth(), getHeight());
        blocker.setVisible(false);
        blocker.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (current != null) current.closeOnTouch();
            }
        });
        addActor(blocker);
    }

    public MessageGroup showInfoOk(String key) {
        return showInfoOk(key, null);
    }

    /** An OK message; with a receiver its OK reaches the screen as receiverId + "#OK". */
    public MessageGroup showInfoOk(String key, String receiverId) {
        return createAndShowMessage(key, -1f, -1f, -1f, ButtonStatus.OK, new String[]{receiverId}, false, false, "", 0f, null, null);
    }

    public MessageGroup showInfoOkWithReceiver(String key, String receiverId) {
        return showInfoOk(key, receiverId);
    }

    /** A message without buttons that blocks all touches until it is hidden. */
    public MessageGroup showInfoNoTouch(String key) {
        return createAndShowMessage(key, -1f, -1f, -1f, ButtonStatus.NONE, null, false, true, "", 0f, null, null);
    }

    public MessageGroup showInfoOkBlockTouch(String key) {
        return showInfoOkBlockTouch(key, null);
    }

    public MessageGroup showInfoOkBlockTouch(String key, String receiverId) {
        return showInfoOkBlockTouch(key, receiverId, -1f, -1f);
    }

    /** An OK message blocking the screen below; see createAndShowMessage for y and delay. */
    public MessageGroup showInfoOkBlockTouch(String key, String receiverId, float y, float delay) {
        return createAndShowMessage(key, delay, -1f, y, ButtonStatus.OK, new String[]{receiverId}, false, true, "", 0f, null, null);
    }

    /**
     * Builds a message and shows it, or queues it while another is open. With a delay above 0 it
     * is built then (CreateMessageRunnable) and null is returned. x is the left edge, -1 centres; y
     * is the bottom edge, below -1 its negative is the top edge, -1 centres. buttons[0] is the
     * receiver id of the answer; a YESNO message runs yes or no, or without them answers
     * receiverId + "#YES" / "#NO". A closeable message closes on a touch after timeout seconds; a
     * modal one blocks the screen below. A text that is a string key is shown localized.
     */
    public MessageGroup createAndShowMessage(String text, float delay, float x, float y, ButtonStatus buttonStatus, String[] buttons,
                                             boolean closeable, boolean modal, String title, float timeout, Runnable yes, Runnable no) {
        if (delay > 0f) {
            addAction(Actions.sequence(Actions.delay(delay), Actions.run(new CreateMessageRunnable(this, text, x, y, buttonStatus, buttons, closeable, modal, title, timeout))));
            return null;
        }
        final float width = Math.min(SingletonAbstract.contentWidth * 0.9f, SingletonAbstract.screenWidth - 2 * SingletonAbstract.spacing);
        final MessageGroup group = new MessageGroup(singleton, singleton.getLocalString(text), title == null ? null : singleton.getLocalString(title), width);
        group.modal = modal;
        group.closeable = closeable;
        group.closeDelay = timeout;
        final String receiver = buttons == null || buttons.length == 0 ? null : buttons[0];
        final ButtonsAbstract factory = singleton.getButtons();
        if (buttonStatus == ButtonStatus.OK) {
            final ExtendedButton ok = factory.createLabelButton("OK", ButtonsAbstract.buttonSize * 2f);
            ok.setSecondCall(receiver == null ? new GroupCallable(group, GroupCallable.CLOSE_MESSAGE) : new MessageGroupCallable(group, receiver + "#OK", MessageGroupCallable.MESSAGE_RECEIVER));
            group.addButton(ok);
        } else if (buttonStatus == ButtonStatus.YESNO) {
            final ExtendedButton yesButton = factory.createLabelButton(singleton.getLocalString("yes"), ButtonsAbstract.buttonSize * 2f);
            final ExtendedButton noButton = factory.createLabelButton(singleton.getLocalString("no"), ButtonsAbstract.buttonSize * 2f);
            yesButton.setSecondCall(yes != null ? new MessageGroupCallable(group, yes, MessageGroupCallable.RUN_AND_HIDE) : new MessageGroupCallable(group, receiver + "#YES", MessageGroupCallable.MESSAGE_RECEIVER));
            noButton.setSecondCall(no != null ? new MessageGroupCallable(group, no, MessageGroupCallable.RUN_AND_HIDE) : new MessageGroupCallable(group, receiver + "#NO", MessageGroupCallable.MESSAGE_RECEIVER));
            group.addButton(yesButton);
            group.addButton(noButton);
        }
        group.setX(x == -1f ? (getWidth() - group.getWidth()) / 2f : x);
        if (y == -1f) group.setY((getHeight() - group.getHeight()) / 2f);
        else group.setY(y < -1f ? -y - group.getHeight() : y);
        group.setY(Math.max(0f, Math.min(group.getY(), getHeight() - group.getHeight())));
        busy = true;
        if (current == null) show(group);
        else queue.add(group);
        return group;
    }

    public void show(MessageGroup group) {
        current = group;
        blocker.setVisible(group.modal);
        group.getColor().a = 0f;
        group.addAction(Actions.fadeIn(0.2f));
        addActor(group);
    }

    /** Fades the message out; the next one shows after it. */
    public void hide(MessageGroup group) {
        if (group != current) {
            queue.removeValue(group, true);
            return;
        }
        group.setTouchable(Touchable.disabled);
        group.clearActions();
        group.addAction(Actions.sequence(Actions.fadeOut(0.2f), Actions.run(new MiscTaskRunnable(group, MiscTaskRunnable.NEXT_MESSAGE))));
    }

    /** Removes the message at once and shows the next waiting one. */
    public void invokeNextMessage(MessageGroup group) {
        if (group != current) {
            queue.removeValue(group, true);
            return;
        }
        group.remove();
        current = null;
        blocker.setVisible(false);
        if (queue.size > 0) show(queue.removeIndex(0));
        else busy = false;
    }

    /** Removes every message and drops the waiting and delayed ones. */
    public void hideAll() {
        queue.clear();
        if (current != null) current.remove();
        current = null;
        blocker.setVisible(false);
        new MiscTaskRunnable(this, MiscTaskRunnable.CLEAR_MESSAGE_STAGE).run();
    }
}
