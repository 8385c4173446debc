package app.editor;

import analytics.AnalyticsCallback;
import analytics.AnalyticsCollector;
import events.Event;
import events.EventListener;
import events.RefreshEvent;
import events.Subscription;
import media.FlagSet;
import media.PlayerController;
import mediautil.ListenerSet;
import source.MediaLoadData;
import app.render.displaylist.PdfView;

/**
 * What first and second hold depends on which interface is called.
 */
public final class CompletionTriggerListener implements EventListener, ListenerSet.IterationFinishedEvent, ListenerSet.ListenerEvent {
	public final Object first;
	public final Object second;

	public CompletionTriggerListener(Object first, Object second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public void onIterationFinished(Object value, FlagSet flags) {
		var callback = (AnalyticsCallback) value;
		// Pairs the flags with the collector's eventTimes.
		var events = new AnalyticsCallback.EventBundle(flags, ((AnalyticsCollector) first).eventTimes);
		callback.onEvents((PlayerController) second, events);
	}

	@Override
	public void onEvent(Event event, Subscription subscription) {
		RefreshEvent refreshEvent = (RefreshEvent) event;
		var controller = (SelectionController) this.first;

        // Acts only on a refresh with no selection, reason 0, and not started by the user.
        if (((PdfView) refreshEvent.editor).getCursor().isSelected() || refreshEvent.reason != 0 || refreshEvent.fromUser) {
            return;
        }

        controller.dismiss();
        PdfView editor = (PdfView) this.second;
        // Dismisses now and posts the update 100 ms later.
        editor.postDelayedSafely(new SelectionController$DelayedUpdate(controller, editor), 100L);
	}

	@Override
	public void invoke(Object value) {
		AnalyticsCallback callback = (AnalyticsCallback) value;
		callback.onLoadData((AnalyticsCallback.EventTime) this.first, (MediaLoadData) this.second);
	}
}
