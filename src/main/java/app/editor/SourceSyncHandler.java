package app.editor;

import collections.Sources;
import core.Unit;
import events.ColorChangeEvent;
import events.Event;
import events.EventListener;
import events.Subscription;
import extractor.MediaSource;
import extractor.Seeker;
import functions.SourceWrapper;
import media.PlayerController;
import mediautil.ListenerSet;
import mediautil.Util;
import playback.PlayerState;
import snapshots.SharedState;

/**
 * The type of target depends on the interface being called. Each method casts it differently and
 * fails with a ClassCastException on the wrong type.
 */
public final class SourceSyncHandler implements EventListener, ListenerSet.ListenerEvent, Seeker.TimestampConverter {
	public final Object target;

	public SourceSyncHandler(Object target) {
		this.target = target;
	}

    @Override
    public long timeUsToTargetTime(long timeUs) {
        MediaSource source = (MediaSource) target;
        // Converts microseconds to a sample index, clamped to 0 through totalSamples - 1. For
        // example, 1,500,000 µs at 44100 Hz gives 66150.
        return Util.constrain((timeUs * source.sampleRate) / 1000000L, 0L, source.totalSamples - 1L);
    }

	public void updateSharedSource() {
		SourceWrapper wrapper = (SourceWrapper) target;
		// Appending under SharedState.lock keeps concurrent appends from overwriting each other.
		synchronized (SharedState.lock) {
			SharedState.source = Sources.append(SharedState.source, wrapper);
			Unit unit = Unit.INSTANCE;
		}
	}

	@Override
	public void onEvent(Event event, Subscription subscription) {
		ColorChangeEvent colorEvent = (ColorChangeEvent) event;
		var controller = (CompletionController) this.target;
		controller.applyColorScheme();
	}

    @Override
    public void invoke(Object value) {
        PlayerController.Listener listener = (PlayerController.Listener) value;
        final var metadata = ((PlayerState) target).metadata;
        listener.onMetadataChanged(metadata);
    }
}
