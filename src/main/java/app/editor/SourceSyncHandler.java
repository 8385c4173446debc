/*
 * Works on whatever target it holds, and each method casts target to its own type. It converts a
 * FLAC stream's time to a sample index, registers a Compose snapshot apply observer, or re-colours
 * a diagnostic tooltip when the editor's colour scheme changes.
 */
package app.editor;

import io.github.rosemoe.sora.event.ColorSchemeUpdateEvent;
import io.github.rosemoe.sora.event.Event;
import io.github.rosemoe.sora.event.EventReceiver;
import io.github.rosemoe.sora.event.Unsubscribe;
import androidx.media3.extractor.FlacStreamMetadata;
import kotlin.jvm.functions.Function2;
import androidx.media3.common.util.Util;
import androidx.compose.runtime.snapshots.Snapshot;

public final class SourceSyncHandler implements EventReceiver {
	public final Object target;

	public SourceSyncHandler(Object target) {
		this.target = target;
	}

    /** FLAC's seek converter (media3's SeekTimestampConverter is protected in BinarySearchSeeker). */
    public long timeUsToTargetTime(long timeUs) {
        FlacStreamMetadata source = (FlacStreamMetadata) target;
        // Time in microseconds times the sample rate, clamped to a valid sample. For 2,000,000 µs
        // at 44,100 Hz this gives 88,200; with 50,000 total samples it is clamped to 49,999.
        return Util.constrainValue((timeUs * source.sampleRate) / 1000000L, 0L, source.totalSamples - 1L);
    }

	public void registerApplyObserver() {
		Function2 wrapper = (Function2) target;
		// Compose appends the apply observer under its snapshot lock, so concurrent appends keep each other.
		Snapshot.Companion.registerApplyObserver(wrapper);
	}

	@Override
	public void onReceive(Event event, Unsubscribe subscription) {
		ColorSchemeUpdateEvent colorEvent = (ColorSchemeUpdateEvent) event;
		var controller = (DiagnosticTooltipWindow) this.target;
		// Re-colours the tooltip on every scheme change, so it follows the editor's current
		// colours.
		controller.applyColorScheme();
	}
}
