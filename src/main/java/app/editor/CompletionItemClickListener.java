/*
 * Handles taps in the completion list by making the tapped position the completion window's
 * selected index and then committing that item. The window is reached through the layout's
 * completionWindow field, so that field must be set before the first tap arrives.
 */
package app.editor;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on an item commits it.
 */
public final class CompletionItemClickListener implements AdapterView.OnItemClickListener {
    public final DefaultCompletionLayout layout;
    public final Context context;

    public CompletionItemClickListener(DefaultCompletionLayout layout, Context context) {
        this.layout = layout;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        layout.completionWindow.selectedIndex = position;
        layout.completionWindow.commitItem(position);
    }
}
