package app.editor;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.ColorSpace;
import android.net.Uri;

import androidx.media3.exoplayer.f_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.milerex.tts_server_android.ui.FilePickerActivity;

import activityresult.ResultCallback;
import colorspace.RgbSpace;
import colorspace.TransferFunction;
import events.Event;
import events.EventListener;
import events.RefreshEvent;
import events.Subscription;
import media.PlayerController;
import mediautil.ListenerSet;
import playback.PlayerState;
import ranges.Ranges;

/**
 * kind picks the branch in apply and invoke, and the type of target depends on which interface is
 * called.
 */
public final class RefreshCallbackDispatcher implements EventListener, SwipeRefreshLayout.f_2, ListenerSet.ListenerEvent, ResultCallback, TransferFunction {
	public final int kind;
	public final Object target;

	public RefreshCallbackDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}


    @Override
    public void onEvent(Event event, Subscription subscription) {
        RefreshEvent refreshEvent = (RefreshEvent) event;
        SelectionController controller = (SelectionController) this.target;
        // Only refreshes started by the user call display.
        if (refreshEvent.fromUser) {
            controller.display();
        }
    }

	@Override
	public double apply(double value) {
		switch (this.kind) {
			case 5:
				// Kind 5 uses the platform color space's OETF directly, without clamping.
				return ((ColorSpace.Rgb) this.target).getOetf().applyAsDouble(value);
			default: {
				var space = (RgbSpace) this.target;
				// Clamps the input before applying the OETF, the reverse of the EOTF path in
				// CallbackDispatcher, which clamps its output.
				return space.oetfSource.apply(Ranges.coerceIn(value, space.min, space.max));
			}
		}
	}

    @Override
    public void invoke(Object value) {
        int kind = this.kind;
        PlayerController.Listener listener = (PlayerController.Listener) value;
        switch (kind) {
            case 2:
                var player = (f_2) this.target;
                // For kind 2, target is f_2 and its N field is reported. Otherwise target is a
                // PlayerState.
                listener.onShuffleModeEnabledChanged(player.N);
				return;
            default:
                var state = (PlayerState) this.target;
                listener.onIsLoadingChanged(state.loading);
                return;
        }
    }

    @Override
    public void onResult(Object value) {
        Uri uri = (Uri) value;

        int mode = FilePickerActivity.pickerMode;
        FilePickerActivity filePickerActivity = (FilePickerActivity) this.target;
        // A null URI skips the permission grant but is still passed to finishWithUri.
        if (uri != null) {
            ContentResolver contentResolver = filePickerActivity.getContentResolver();
			var flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
            contentResolver.takePersistableUriPermission(uri, flags);
        }

        filePickerActivity.finishWithUri(uri);
    }
}
