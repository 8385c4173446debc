/*
 * Wraps another KeyListener so that DEL and FORWARD_DEL can remove a whole emoji through
 * EmojiCompat.handleOnKeyDown. Every other key, and every other callback, goes straight to the
 * delegate. When EmojiCompat handles a delete, the meta state is adjusted and the event reports
 * handled without asking the delegate.
 */
package app.emoji.widget;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiKeyListener  implements KeyListener {
    public final KeyListener delegate;
    public final KeyListenerState state;

    public EmojiKeyListener(KeyListener keyListener) {
        this.state = new KeyListenerState();
        this.delegate = keyListener;
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent event) {
        boolean forwardDelete = false;
        boolean handled = false;
        boolean delete = false;
        boolean deleteKey = true;
        // DEL deletes backward and FORWARD_DEL forward; other keys skip EmojiCompat.handleOnKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL:
                forwardDelete = false;
                break;
            case KeyEvent.KEYCODE_FORWARD_DEL:
                forwardDelete = true;
                break;
            default:
                deleteKey = false;
                break;
        }

        if (deleteKey) {
            // Only the two delete keys reach EmojiCompat; a true result means it already removed
            // the text.
            delete = EmojiCompat.handleOnKeyDown(editable, keyCode, event);
        }

        // When EmojiCompat.handleOnKeyDown declines, the delegate decides and its result is returned.
        if (!delete) {
            if (this.delegate.onKeyDown(view, editable, keyCode, event)) {
                handled = true;
            }
            return handled;
        } else {
            // Resets the editable's meta state the way a handled keypress does, because the
            // delegate never sees this key.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        }
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        // Key-up is always forwarded, even for a delete whose key-down EmojiCompat consumed.
        return this.delegate.onKeyUp(view, editable, keyCode, keyEvent);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int states) {
        this.delegate.clearMetaKeyState(view, editable, states);
    }

    public static final class KeyListenerState {
    }
}
