/*
 * Dispatches several callback interfaces from one class: a held selection handle refreshes a
 * SelectionController, kind picks a colour-space transfer function or a player listener event, and
 * a file-picker result keeps access to the chosen document. target holds whatever type the called
 * interface needs.
 */
package app.editor;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.ColorSpace;
import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import com.github.milerex.tts_server_android.ui.FilePickerActivity;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import io.github.rosemoe.sora.event.Event;
import io.github.rosemoe.sora.event.EventReceiver;
import io.github.rosemoe.sora.event.HandleStateChangeEvent;
import io.github.rosemoe.sora.event.Unsubscribe;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import kotlin.ranges.RangesKt;

/**
 * kind picks the branch in both invoke methods, and the type of target depends on which interface is
 * called.
 */
public final class RefreshCallbackDispatcher implements EventReceiver, ListenerSet.Event, ActivityResultCallback, DoubleFunction {
	public final int kind;
	public final Object target;

	public RefreshCallbackDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}


    @Override
    public void onReceive(Event event, Unsubscribe subscription) {
        HandleStateChangeEvent handleEvent = (HandleStateChangeEvent) event;
        SelectionController controller = (SelectionController) this.target;
        // Only a handle that is held calls display.
        if (handleEvent.isHeld()) {
            controller.display();
        }
    }

	@Override
	public double invoke(double value) {
		switch (this.kind) {
			// Kind 5 applies the platform colour space's OETF directly. Any other kind clamps
			// first, to component 0's range of the Compose colour space, then encodes; with a
			// range of 0 to 1, an input of 1.3 is encoded as 1.0.
			case 5:
				return ((ColorSpace.Rgb) this.target).getOetf().applyAsDouble(value);
			default: {
				var space = (Rgb) this.target;
				return space.getOetfOrig$ui_graphics().invoke(RangesKt.coerceIn(value, space.getMinValue(0), space.getMaxValue(0)));
			}
		}
	}

    @Override
    public void invoke(Object value) {
        Player.Listener listener = (Player.Listener) value;
        switch (this.kind) {
            case 2:
                var player = (ExoPlayer) this.target;
                // For kind 2, the player's shuffle mode is reported (the other kind read media3's
                // PlaybackInfo, which is package-private).
                listener.onShuffleModeEnabledChanged(player.getShuffleModeEnabled());
				return;
            // Every kind other than 2 notifies nothing.
            default:
                return;
        }
    }

    @Override
    public void onActivityResult(Object value) {
        Uri uri = (Uri) value;

        int mode = FilePickerActivity.pickerMode;
        FilePickerActivity filePickerActivity = (FilePickerActivity) this.target;
        // Read and write access are kept for any chosen document; a null URI skips this step.
        if (uri != null) {
            ContentResolver contentResolver = filePickerActivity.getContentResolver();
			var flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
            contentResolver.takePersistableUriPermission(uri, flags);
        }

        // Called for a null URI too, so the activity finishes whether or not a file was chosen.
        filePickerActivity.finishWithUri(uri);
    }
}
