/*
 * Handles a view click with one of three actions picked by kind; target is cast to whatever type
 * that action needs.
 */
package app.editor;

import android.view.View;

import media.PlayerController;
import media.SelectionParameters;

public final class ClickDispatcher implements View.OnClickListener {
	public final int kind;
	public final Object target;

	public ClickDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			// Kind 0 ignores the click.
			case 0:
				return;
			case 1: {
				androidx.media3.ui.c_2 controlView = ((androidx.media3.ui.c_2.i_2) target).this$0$;
				PlayerController player = controlView.B0;
				// Acts only when B0 is set and command 29 is available; otherwise the click does
				// nothing.
				if (player != null && player.isCommandAvailable(29)) {
					SelectionParameters parameters = controlView.B0.getSelectionParameters();
					// Clears overrides of type 3 and applies defaults before k is dismissed.
					controlView.B0.setSelectionParameters(
							parameters.buildUpon().clearOverridesOfType(3).applyDefaults().build());
					controlView.k.dismiss();
				}
				return;
			}
			default: {
				com.google.android.material.datepicker.r_2 picker = (com.google.android.material.datepicker.r_2) target;
				picker.b1.setEnabled(picker.H().m());
				picker.Z0.toggle();
				// Flips O0 between 1 and 0; any value other than 1 becomes 1.
				picker.O0 = picker.O0 == 1 ? 0 : 1;
				picker.L(picker.Z0);
				picker.K();
				return;
			}
		}
	}
}
