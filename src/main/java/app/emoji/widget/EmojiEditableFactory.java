package app.emoji.widget;

import android.text.Editable;

import emojitext.DynamicEditable;

public final class EmojiEditableFactory extends Editable.Factory {
    public static volatile EmojiEditableFactory instance;

    public static final Object lock = new Object();

    public static Class<?> dynamicLayoutClass;

    @Override
    public final Editable newEditable(CharSequence charSequence) {
        Class watcherClass = dynamicLayoutClass;
        if (watcherClass != null) {
            return new DynamicEditable(watcherClass, charSequence);
        }
        return super.newEditable(charSequence);
    }
}
