/*
 * Creates the Editable that backs an EditText. When the DynamicLayout change-watcher class was
 * found, the text goes into an emoji2 SpannableBuilder keyed by that class; otherwise the platform
 * default editable is returned.
 */
package app.emoji.widget;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

public final class EmojiEditableFactory extends Editable.Factory {
    public static volatile EmojiEditableFactory instance;

    public static final Object lock = new Object();

    public static Class<?> changeWatcherClass;

    @Override
    public final Editable newEditable(CharSequence charSequence) {
        Class watcherClass = changeWatcherClass;
        if (watcherClass != null) {
            return SpannableBuilder.create(watcherClass, charSequence);
        }
        return super.newEditable(charSequence);
    }
}
