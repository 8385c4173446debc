package app.emoji.widget;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

public final class EmojiEditableFactory extends Editable.Factory {
    public static volatile EmojiEditableFactory instance;

    public static final Object lock = new Object();

    public static Class<?> dynamicLayoutClass;

    @Override
    public final Editable newEditable(CharSequence charSequence) {
        Class watcherClass = dynamicLayoutClass;
        if (watcherClass != null) {
            return SpannableBuilder.create(watcherClass, charSequence);
        }
        return super.newEditable(charSequence);
    }
}
