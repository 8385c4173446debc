/*
 * Attaches emoji handling to an EditText. The outer constructor rejects a null view, then builds
 * an EditTextHelper that registers an EmojiTextWatcher and installs one shared
 * EmojiEditableFactory as the view's editable factory. That factory is created once under
 * EmojiEditableFactory.lock, and the lookup of the DynamicLayout change-watcher class runs before
 * the factory is published.
 */
package app.emoji.widget;

import android.widget.EditText;

import app.utils.StreamUtils;

public final class EmojiEditTextHelper {
    public final EditTextHelper helper;

    public EmojiEditTextHelper(EditText editText) {
        StreamUtils.checkNotNull(editText, "editText cannot be null");
        this.helper = new EditTextHelper(editText);
    }

    public static class HelperBase {
    }

    public static final class EditTextHelper extends HelperBase {
        public final EditText editText;
        public final EmojiTextWatcher watcher;


        public EditTextHelper(EditText editText) {
            this.editText = editText;
            this.watcher = new EmojiTextWatcher(this.editText);
            this.editText.addTextChangedListener(this.watcher);
            // The volatile read skips the lock once a factory exists, and the second check inside
            // the lock stops two helpers from each creating a factory.
            if (EmojiEditableFactory.instance == null) {
                synchronized (EmojiEditableFactory.lock) {
                    if (EmojiEditableFactory.instance == null) {
                        EmojiEditableFactory factory = new EmojiEditableFactory();
                        try {
                            EmojiEditableFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher",
                                    false, EmojiEditableFactory.class.getClassLoader());
                        } catch (Throwable e) {
                            // watcher class unavailable; the factory falls back to the default editable
                        }
                        // The factory is published only after changeWatcherClass is set, so any
                        // helper that sees a non-null instance also sees the lookup result.
                        EmojiEditableFactory.instance = factory;
                    }
                }
            }
            this.editText.setEditableFactory(EmojiEditableFactory.instance);
        }
    }
}
