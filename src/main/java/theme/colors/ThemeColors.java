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
     * Shared instance built with dark false.
     */
    public static final ThemeColors DEFAULT = new ThemeColors();

    public final SparseIntArray colors = new SparseIntArray();
    public final ArrayList listeners = new ArrayList();
    /**
     * Only this constructor sets dark, to false, so unless isDark is overridden the light branch
     * of each ternary applies.
     */
    public final boolean dark;


    public ThemeColors() {
        this.dark = false;
        // Field initializers run first, so colors and listeners exist here; listeners is still
        // empty, so nothing is redrawn.
        populateDefaults();
    }

    /**
     * The library's constructor asks for the defaults before this class's fields exist; they are
     * filled by populateDefaults from this class's constructor instead.
     */
    @Override
    public void applyDefault() {
        if (listeners != null) {
            populateDefaults();
        }
    }


    public void populateDefaults() {
        // Keys 1 to 61 inclusive; 32, 33, 34 and 61 have no case.
        for (int x = 1, max = 61; x <= max; x++) {
            // Starting from the current value lets keys without a case keep it; in a new instance
            // that value is 0.
            int clr = getColor(x);
            switch (x) {
            case 1:
            case 3:
                clr = -286331154;
                break;
            case 2:
            case 45:
                clr = -11513776;
                break;
            case 4:
            case 17:
            case 19:
            case 20:
                clr = isDark() ? -14606047 : -1;
                break;
            case 5:
                clr = -13421773;
                break;
            case 6:
            case 52:
                clr = 759124405;
                break;
            case 7:
                clr = -581734914;
                break;
            case 8:
                clr = -11309570;
                break;
            case 9:
                clr = 268435456;
                break;
            case 10:
                clr = -16777216;
                break;
            case 11:
                clr = -2565928;
                break;
            case 12:
                clr = -14210774;
                break;
            case 13:
            case 18:
            case 30:
            case 57:
                clr = 0;
                break;
            case 14:
                clr = -2236963;
                break;
            case 15:
            case 38:
                clr = -6710887;
                break;
            case 16:
            case 39:
                clr = -587202560;
                break;
            case 21:
                clr = -14575885;
                break;
            case 22:
                clr = -5723992;
                break;
            case 23:
                clr = -16750890;
                break;
            case 24:
                clr = -16744320;
                break;
            case 25:
                clr = -11243910;
                break;
            case 26:
            case 28:
            case 59:
                clr = -16537100;
                break;
            case 27:
                clr = -2080517;
                break;
            case 29:
                clr = -256;
                break;
            case 31:
                clr = -288568116;
                break;
            case 35:
                clr = -1426128896;
                break;
            case 36:
                clr = -1426067200;
                break;
            case 37:
                clr = 1711341329;
                break;
            case 40:
                clr = -12627531;
                break;
            case 41:
                clr = 486539264;
                break;
            case 42:
            case 43:
            case 50:
                clr = isDark() ? -1 : -16777216;
                break;
            case 44:
                clr = -1118482;
                break;
            case 46:
                clr = 1725816285;
                break;
            case 47:
                clr = -1428300323;
                break;
            case 48:
                clr = -3355444;
                break;
            case 49:
                clr = isDark() ? -1118482 : 486539264;
                break;
            case 51:
                clr = isDark() ? 486539264 : -1118482;
                break;
            case 53:
            case 60:
                clr = isDark() ? -14606047 : -65794;
                break;
            case 54:
                clr = isDark() ? -657931 : -12434878;
                break;
            case 55:
                clr = isDark() ? -1118482 : -10395295;
                break;
            case 56:
                clr = -12409355;
                break;
            case 58:
                clr = isDark() ? -1118482 : -16777216;
                break;
            default:
                // keys without a default keep their current color
                break;
            }
            // setColor skips unchanged values, so keys left at 0 are never stored.
            setColor(x, clr);
        }
    }

    public void attachEditor(CodeEditor view)
    {
        // A null view throws before anything is added.
        Objects.requireNonNull(view);

        final ArrayList listeners = this.listeners;
        // Identity match; cleared references are not pruned here, only in setColor.
        for(WeakReference listener : (Iterable<WeakReference>) listeners)
        {
            if(listener.get() == view) {
                // Duplicate
                return;
            }
        }

        // Weak references keep registration from holding a view alive.
        listeners.add(new WeakReference(view));
        // The view gets the same event, update and redraw that setColor sends, so it shows current
        // colors at once.
        view.dispatchEvent(new ColorSchemeUpdateEvent(view));
        view.getRenderer().invalidateRenderNodes();
        view.invalidate();
    }

    /**
     * Removes only the first matching entry; an unknown view leaves the list unchanged, and null
     * removes the first cleared reference.
     */
    public void detachEditor(CodeEditor view)
    {
        final Iterator iterator = listeners.iterator();
        while(iterator.hasNext())
        {
            final WeakReference listener = (WeakReference) iterator.next();
            if(listener.get() == view)
            {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Keys never stored return 0, the SparseIntArray default.
     */
    public int getColor(int index)
    {
        return colors.get(index);
    }


    public boolean isDark()
    {
        return dark;
    }


    public final void setColor(int key, int color)
    {
        // An equal value returns early so views are not redrawn needlessly.
        if (getColor(key) == color)
            return;

        colors.put(key, color);

        // then update ui

        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); )
        {
            WeakReference listenerRef = (WeakReference) iterator.next();
            CodeEditor editor = (CodeEditor) listenerRef.get();
            if (editor == null)
            {
                // Removing through the iterator keeps the loop valid and drops views that were
                // collected.
                iterator.remove();

                continue;
            }

            editor.dispatchEvent(new ColorSchemeUpdateEvent(editor));
            editor.getRenderer().invalidateRenderNodes();
            editor.invalidate();
        }

    }

}
