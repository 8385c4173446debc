package app.editor;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
	public final CompletionController owner;

	public PopupDismissListener(CompletionController owner) {
		this.owner = owner;
	}

	/**
	 * No action is taken on dismiss.
	 */
	@Override
	public final void onDismiss() {
	}
}
