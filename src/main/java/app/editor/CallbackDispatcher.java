package app.editor;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.github.milerex.tts_server_android.ui.FilePickerActivity;
import com.github.milerex.tts_server_android.ui.FilePickerActivity$ProcessUriJob;

import activityresult.ResultCallback;
import colorspace.RgbSpace;
import colorspace.TransferFunction;
import colorspace.TransferParameters;
import dispatch.Dispatchers;
import events.Event;
import events.EventListener;
import events.PressEvent;
import events.Subscription;
import media.MediaFormat;
import media.PlayerController;
import media.VideoSize;
import mediautil.ListenerSet;
import mediautil.ValueConsumer;
import playback.PlayerState;
import ranges.Ranges;
import samples.AudioSample;
import app.compose.internal.CoroutineLauncher;
import synthesis.AudioPlayback;

/**
 * One class serves several callback interfaces. kind picks the branch in apply and invoke, and the
 * type of target depends on which interface is called.
 */
public final class CallbackDispatcher implements EventListener, ValueConsumer, ListenerSet.ListenerEvent, ResultCallback, MediaCodecUtil.e_2, TransferFunction {
	public final int kind;
	public final Object target;

	public CallbackDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

    @Override
    public void onResult(Object value) {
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
        contentResolver.takePersistableUriPermission(uri, flags);

        // The URI is processed on the IO dispatcher within the activity's lifecycle scope.
        CoroutineLauncher.launch(CoroutineLauncher.getLifecycleScope(filePickerActivity), Dispatchers.IO, null,
                new FilePickerActivity$ProcessUriJob(filePickerActivity, uri, null), 2);
    }

	@Override
	public void accept(Object value) {
		AudioSample sample = (AudioSample) value;
		AudioPlayback.SampleListener listener = (AudioPlayback.SampleListener) this.target;
		listener.onSample(sample);
	}

	@Override
	public void onEvent(Event event, Subscription subscription) {
		PressEvent pressEvent = (PressEvent) event;
		SelectionController controller = (SelectionController) this.target;
		// Two presses less than 200 ms apart call display unless state is 6. For example, taps at
		// 1000 and 1150 ms give a gap of 150, so display is called.
		var lastTap = controller.lastTapTime;
		controller.lastTapTime = System.currentTimeMillis();
		var diff = controller.lastTapTime - lastTap;
		if (diff < 200L && controller.state != 6) {
			controller.display();
		}
	}

	@Override
	public double apply(double value) {
		switch (this.kind) {
			case 6: {
				var space = (RgbSpace) this.target;
				// Clamps the EOTF result to the range min to max.
				return Ranges.coerceIn(space.eotfSource.apply(value), space.min, space.max);
			}
			default: {
				var params = (TransferParameters) this.target;
				// Piecewise transfer: the power branch applies at or above the threshold, the
				// linear one below it. For example, with scale 1, offset 0, gamma 2, powerOffset 0
				// and threshold 0.5, an input of 0.6 gives 0.36.
				var result = value >= params.threshold
						? Math.pow(params.scale * value + params.offset, params.gamma) + params.powerOffset
						: params.linearOffset + params.linearScale * value;
				return result;
			}
		}
	}

    @Override
    public void invoke(Object value) {
        int kind = this.kind;
        PlayerController.Listener listener = (PlayerController.Listener) value;
        switch (kind) {
            case 2:
                // For every kind other than 2, target is read as a VideoSize.
                listener.onLoadingChanged(((PlayerState) this.target).loading);
                return;
            default:
                listener.onVideoSizeChanged((VideoSize) this.target);
                return;
        }
    }

	@Override
	public int d(Object value) {
		androidx.media3.exoplayer.mediacodec.e_2 codecInfo = (androidx.media3.exoplayer.mediacodec.e_2) value;
		MediaFormat format = (MediaFormat) this.target;
		String mimeType = format.mimeType;
		String codecMimeType = codecInfo.b;
		// A codec matches on the format's own MIME type or on the one returned by
		// MediaCodecUtil.b. The result is 1 only if it matches and c(format, false) is true.
		boolean matches = codecMimeType.equals(mimeType) || codecMimeType.equals(MediaCodecUtil.b(format));
		return matches && codecInfo.c(format, false) ? 1 : 0;
	}
}
