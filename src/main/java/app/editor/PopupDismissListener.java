/*
 * Holds a diagnostic tooltip window; its dismiss handler is empty, so dismissal has no effect.
 */
package app.editor;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
	public final DiagnosticTooltipWindow owner;

	public PopupDismissListener(DiagnosticTooltipWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss() {
	}
}
