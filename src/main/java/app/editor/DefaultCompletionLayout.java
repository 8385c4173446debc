/*
 * Holds the completion window's views as public fields, which stay empty until assigned;
 * CompletionItemClickListener reaches the window through completionWindow.
 */
package app.editor;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A progress bar over the list of items; CompletionWindow builds the views.
 */
public final class DefaultCompletionLayout implements CompletionLayout {
    public CompletionWindow completionWindow;
    public LinearLayout rootView;
    public ListView listView;
    public ProgressBar progressBar;
}
