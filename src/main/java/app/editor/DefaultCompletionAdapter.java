/*
 * Renders each completion row as a single TextView. The row shows the item's label in the scheme's
 * primary completion text colour. The row at the cursor position gets the current-item colour
 * behind it, and every other row gets none. The items, window and editor come from the
 * CompletionAdapter base.
 */
package app.editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.github.rosemoe.sora.R;
import io.github.rosemoe.sora.lang.completion.CompletionItem;
import io.github.rosemoe.sora.widget.schemes.EditorColorScheme;

/**
 * One line per item: its label, on the scheme's selection colour for the current item.
 */
public final class DefaultCompletionAdapter extends CompletionAdapter {

    @Override
    public int getItemLayout() {
        return R.layout.default_completion_result_item;
    }

    @Override
    public View bindItemView(int pos, View convertView, ViewGroup parent, boolean isCurrentCursorPosition) {
        // A recycled TextView is reused. Any other view, or null, is replaced by a new TextView,
        // so the layout named by getItemLayout is not inflated here.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        CompletionItem item = items.get(pos);
        EditorColorScheme scheme = window.editor.getColorScheme();
        view.setText(item.label);
        view.setTextColor(scheme.getColor(EditorColorScheme.COMPLETION_WND_TEXT_PRIMARY));
        // Colour 0 is fully transparent, which clears a highlight left on a recycled view.
        view.setBackgroundColor(isCurrentCursorPosition ? scheme.getColor(EditorColorScheme.COMPLETION_WND_ITEM_CURRENT) : 0);
        return view;
    }
}
