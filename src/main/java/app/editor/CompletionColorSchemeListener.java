/*
 * Restyles a completion window whenever the editor publishes a colour scheme update.
 */
package app.editor;

import io.github.rosemoe.sora.event.ColorSchemeUpdateEvent;
import io.github.rosemoe.sora.event.EventReceiver;
import io.github.rosemoe.sora.event.Unsubscribe;

/**
 * kind 0: a new colour scheme restyles the completion window.
 */
public final class CompletionColorSchemeListener implements EventReceiver<ColorSchemeUpdateEvent> {
    public final int kind;
    /**
     * Must be a CompletionWindow, or onReceive throws ClassCastException.
     */
    public final Object target;

    public CompletionColorSchemeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Unsubscribe is never called, so every later scheme update restyles the window again.
     */
    @Override
    public void onReceive(ColorSchemeUpdateEvent event, Unsubscribe unsubscribe) {
        ((CompletionWindow) target).applyColorScheme();
    }
}
