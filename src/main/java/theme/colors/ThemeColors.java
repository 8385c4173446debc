/*
 * Keeps editor colors in a key-to-color map and pushes every change to the editors attached to it.
 * The constructor fills the map through populateDefaults, which passes each key through setColor.
 * setColor stores a changed color and makes each attached editor receive a ColorSchemeUpdateEvent
 * and redraw. Editors are held through weak references, which setColor prunes once they are
 * cleared. attachEditor adds an editor and redraws it at once; detachEditor removes it.
 */
package theme.colors;

import io.github.rosemoe.sora.widget.CodeEditor;

import android.util.SparseIntArray;

import io.github.rosemoe.sora.event.ColorSchemeUpdateEvent;
import io.github.rosemoe.sora.widget.schemes.EditorColorScheme;

import java.util.Objects;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds colors by key and redraws the registered views whenever one of them changes.
 */
public class ThemeColors extends EditorColorScheme {
    /**
     * Shared instance built with the same light defaults as any new ThemeColors.
     */
    public static final ThemeColors DEFAULT = new ThemeColors();

    /**
     * SparseIntArray.get returns 0 for a key never stored, so a missing color reads as 0.
     */
    public final SparseIntArray colors = new SparseIntArray();
    /**
     * Each element is a WeakReference to a CodeEditor, so attaching does not keep an editor alive.
     */
    public final ArrayList listeners = new ArrayList();
    /**
     * Set to false by the only constructor, so the isDark() choices in populateDefaults take their
     * second value.
     */
    public final boolean dark;


    public ThemeColors() {
        this.dark = false;
        populateDefaults();
    }

    /**
     * The library's constructor asks for the defaults before this class's fields exist; they are
     * filled by populateDefaults from this class's constructor instead.
     */
    @Override
    public void applyDefault() {
        // Java runs the superclass constructor before this class's field initializers, so
        // listeners is still null during that call and the fill is skipped; the constructor's own
        // populateDefaults call does it afterwards.
        if (listeners != null) {
            populateDefaults();
        }
    }


    public void populateDefaults() {
        // Visits keys 1 to 61 inclusive; every key gets a setColor call, even when the color is
        // unchanged.
        for (int key = 1, max = 61; key <= max; key++) {
            // Starting from the current color lets keys without a case below keep it.
            int color = getColor(key);
            switch (key) {
            case LINE_DIVIDER:
            case LINE_NUMBER_BACKGROUND:
                color = -286331154;
                break;
            case LINE_NUMBER:
            case LINE_NUMBER_CURRENT:
                color = -11513776;
                break;
            case WHOLE_BACKGROUND:
            case LINE_NUMBER_PANEL_TEXT:
            case COMPLETION_WND_BACKGROUND:
            case COMPLETION_WND_CORNER:
                color = isDark() ? -14606047 : -1;
                break;
            case TEXT_NORMAL:
                color = -13421773;
                break;
            case SELECTED_TEXT_BACKGROUND:
            case FUNCTION_CHAR_BACKGROUND_STROKE:
                color = 759124405;
                break;
            case SELECTION_INSERT:
                color = -581734914;
                break;
            case SELECTION_HANDLE:
                color = -11309570;
                break;
            case CURRENT_LINE:
                color = 268435456;
                break;
            case UNDERLINE:
                color = -16777216;
                break;
            case SCROLL_BAR_THUMB:
                color = -2565928;
                break;
            case SCROLL_BAR_THUMB_PRESSED:
                color = -14210774;
                break;
            case SCROLL_BAR_TRACK:
            case LINE_BLOCK_LABEL:
            case TEXT_SELECTED:
            case STRIKETHROUGH:
                color = 0;
                break;
            case BLOCK_LINE:
                color = -2236963;
                break;
            case BLOCK_LINE_CURRENT:
            case SIDE_BLOCK_LINE:
                color = -6710887;
                break;
            case LINE_NUMBER_PANEL:
            case HIGHLIGHTED_DELIMITERS_FOREGROUND:
                color = -587202560;
                break;
            case KEYWORD:
                color = -14575885;
                break;
            case COMMENT:
                color = -5723992;
                break;
            case OPERATOR:
                color = -16750890;
                break;
            case LITERAL:
                color = -16744320;
                break;
            case IDENTIFIER_VAR:
                color = -11243910;
                break;
            case IDENTIFIER_NAME:
            case ANNOTATION:
            case SIGNATURE_TEXT_HIGHLIGHTED_PARAMETER:
                color = -16537100;
                break;
            case FUNCTION_NAME:
                color = -2080517;
                break;
            case MATCHED_TEXT_BACKGROUND:
                color = -256;
                break;
            case NON_PRINTABLE_CHAR:
                color = -288568116;
                break;
            case PROBLEM_ERROR:
                color = -1426128896;
                break;
            case PROBLEM_WARNING:
                color = -1426067200;
                break;
            case PROBLEM_TYPO:
                color = 1711341329;
                break;
            case HIGHLIGHTED_DELIMITERS_UNDERLINE:
                color = -12627531;
                break;
            case HIGHLIGHTED_DELIMITERS_BACKGROUND:
                color = 486539264;
                break;
            case COMPLETION_WND_TEXT_PRIMARY:
            case COMPLETION_WND_TEXT_SECONDARY:
            case TEXT_INLAY_HINT_FOREGROUND:
                color = isDark() ? -1 : -16777216;
                break;
            case COMPLETION_WND_ITEM_CURRENT:
                color = -1118482;
                break;
            case SNIPPET_BACKGROUND_INACTIVE:
                color = 1725816285;
                break;
            case SNIPPET_BACKGROUND_RELATED:
                color = -1428300323;
                break;
            case SNIPPET_BACKGROUND_EDITING:
                color = -3355444;
                break;
            case TEXT_INLAY_HINT_BACKGROUND:
                color = isDark() ? -1118482 : 486539264;
                break;
            case HARD_WRAP_MARKER:
                color = isDark() ? 486539264 : -1118482;
                break;
            case DIAGNOSTIC_TOOLTIP_BACKGROUND:
            case SIGNATURE_BACKGROUND:
                color = isDark() ? -14606047 : -65794;
                break;
            case DIAGNOSTIC_TOOLTIP_BRIEF_MSG:
                color = isDark() ? -657931 : -12434878;
                break;
            case DIAGNOSTIC_TOOLTIP_DETAILED_MSG:
                color = isDark() ? -1118482 : -10395295;
                break;
            case DIAGNOSTIC_TOOLTIP_ACTION:
                color = -12409355;
                break;
            case SIGNATURE_TEXT_NORMAL:
                color = isDark() ? -1118482 : -16777216;
                break;
            default:
                // keys without a default keep their current color
                break;
            }
            // While the constructor runs no editor is attached, so this only stores; later calls
            // also redraw the attached editors.
            setColor(key, color);
        }
    }

    public void attachEditor(CodeEditor view)
    {
        // A null editor throws NullPointerException before anything is added.
        Objects.requireNonNull(view);

        final ArrayList listeners = this.listeners;
        for(WeakReference listener : (Iterable<WeakReference>) listeners)
        {
            // Compared by identity, so attaching the same editor twice leaves one entry and
            // triggers no extra redraw.
            if(listener.get() == view) {
                // Duplicate
                return;
            }
        }

        listeners.add(new WeakReference(view));
        // The new editor gets the update event and a full redraw at once, so it shows this
        // scheme's colors without waiting for a change.
        view.dispatchEvent(new ColorSchemeUpdateEvent(view));
        view.getRenderer().invalidateRenderNodes();
        view.invalidate();
    }

    public void detachEditor(CodeEditor view)
    {
        final Iterator iterator = listeners.iterator();
        while(iterator.hasNext())
        {
            final WeakReference listener = (WeakReference) iterator.next();
            // Only the first entry referring to this editor is removed; cleared references are
            // left for setColor to prune.
            if(listener.get() == view)
            {
                iterator.remove();
                break;
            }
        }
    }

    public int getColor(int key)
    {
        // Keys with no stored color return 0.
        return colors.get(key);
    }


    public boolean isDark()
    {
        return dark;
    }


    public final void setColor(int key, int color)
    {
        // An unchanged color returns early, so it sends no event and causes no redraw.
        if (getColor(key) == color)
            return;

        colors.put(key, color);

        // then update ui

        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); )
        {
            WeakReference listenerRef = (WeakReference) iterator.next();
            CodeEditor editor = (CodeEditor) listenerRef.get();
            // A cleared reference means the editor was collected; removing it through the iterator
            // keeps the loop valid.
            if (editor == null)
            {
                iterator.remove();

                continue;
            }

            // Each live editor is notified, its cached render nodes are discarded and it is
            // invalidated so the next draw uses the new color.
            editor.dispatchEvent(new ColorSchemeUpdateEvent(editor));
            editor.getRenderer().invalidateRenderNodes();
            editor.invalidate();
        }

    }

}
