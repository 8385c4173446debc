package app.editor;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.github.milerex.tts_server_android.ui.FilePickerActivity;
import com.github.milerex.tts_server_android.ui.FilePickerActivity.ProcessUriJob;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import kotlinx.coroutines.Dispatchers;
import io.github.rosemoe.sora.event.Event;
import io.github.rosemoe.sora.event.EventReceiver;
import io.github.rosemoe.sora.event.ScrollEvent;
import io.github.rosemoe.sora.event.Unsubscribe;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import kotlin.ranges.RangesKt;
import app.compose.internal.CoroutineLauncher;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.github.rosemoe.sora.event.SelectionChangeEvent;

/**
 * One class serves several callback interfaces. kind picks the branch in both invoke methods, and the
 * type of target depends on which interface is called.
 */
public final class CallbackDispatcher implements EventReceiver, ListenerSet.Event, ActivityResultCallback, DoubleFunction {
	public final int kind;
	public final Object target;

	public CallbackDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

    @Override
    public void onActivityResult(Object value) {
        Uri uri = (Uri) value;

        int mode = FilePickerActivity.pickerMode;
        FilePickerActivity filePickerActivity = (FilePickerActivity) this.target;
        // A null result finishes the activity without processing anything.
        if (uri == null) {
            filePickerActivity.finish();
			return;
        }
        ContentResolver contentResolver = filePickerActivity.getContentResolver();

		// Taking a persistable grant keeps read and write access to the URI after the app
		// restarts.
		var flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
		// An audio file is picked for reading only: only read access was granted, so only it is kept.
		if (mode == FilePickerActivity.AUDIO_FILES) flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        contentResolver.takePersistableUriPermission(uri, flags);

        // The URI is processed on the IO dispatcher within the activity's lifecycle scope.
        CoroutineLauncher.launch(CoroutineLauncher.getLifecycleScope(filePickerActivity), Dispatchers.getIO(), null,
                new ProcessUriJob(filePickerActivity, uri, null), 2);
    }

	@Override
	public void onReceive(Event event, Unsubscribe subscription) {
		ScrollEvent scrollEvent = (ScrollEvent) event;
		SelectionController controller = (SelectionController) this.target;
		// Two scrolls less than 200 ms apart call display unless the last cause is a search. For
		// example, scrolls at 1000 and 1150 ms give a gap of 150, so display is called.
		var lastScroll = controller.lastScrollTime;
		controller.lastScrollTime = System.currentTimeMillis();
		var diff = controller.lastScrollTime - lastScroll;
		if (diff < 200L && controller.lastCause != SelectionChangeEvent.CAUSE_SEARCH) {
			controller.display();
		}
	}

	@Override
	public double invoke(double value) {
		switch (this.kind) {
			case 6: {
				var space = (Rgb) this.target;
				// Clamps the EOTF result to the range min to max.
				return RangesKt.coerceIn(space.getEotfOrig$ui_graphics().invoke(value), space.getMinValue(0), space.getMaxValue(0));
			}
			default: {
				var params = (TransferParameters) this.target;
				// Piecewise transfer: the power branch applies at or above the threshold, the
				// linear one below it. For example, with scale 1, offset 0, gamma 2, powerOffset 0
				// and threshold 0.5, an input of 0.6 gives 0.36.
				return value >= params.getD()
						? Math.pow(params.getA() * value + params.getB(), params.getGamma()) + params.getE()
						: params.getF() + params.getC() * value;
			}
		}
	}

    @Override
    public void invoke(Object value) {
        Player.Listener listener = (Player.Listener) value;
        switch (this.kind) {
            default:
                listener.onVideoSizeChanged((VideoSize) this.target);
                return;
        }
    }

	/**
	 * The score MediaCodecUtil sorts decoders by (its ScoreProvider is package-private in media3,
	 * so this class cannot implement it).
	 */
	public int getScore(Object value) {
		MediaCodecInfo codecInfo = (MediaCodecInfo) value;
		Format format = (Format) this.target;
		String mimeType = format.sampleMimeType;
		String codecMimeType = codecInfo.mimeType;
		// A codec matches on the format's own MIME type or on its alternative codec MIME type.
		// The result is 1 only if it matches and the codec functionally supports the format.
		boolean matches = codecMimeType.equals(mimeType) || codecMimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(format));
		return matches && codecInfo.isFormatFunctionallySupported(format) ? 1 : 0;
	}
}
