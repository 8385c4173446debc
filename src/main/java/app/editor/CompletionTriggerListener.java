/*
 * Serves two callbacks, and the meaning of first and second depends on which one runs. As an
 * editor event receiver, a released insert handle with no selection dismisses the
 * SelectionController in first and posts a delayed update on the editor in second. As a media3
 * listener event, it reports first as the event time and second as the load data of a downstream
 * format change.
 */
package app.editor;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import io.github.rosemoe.sora.event.Event;
import io.github.rosemoe.sora.event.EventReceiver;
import io.github.rosemoe.sora.event.HandleStateChangeEvent;
import io.github.rosemoe.sora.event.Unsubscribe;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.MediaLoadData;
import app.render.displaylist.CodeEditorView;

public final class CompletionTriggerListener implements EventReceiver, ListenerSet.Event {
	public final Object first;
	public final Object second;

	public CompletionTriggerListener(Object first, Object second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public void onReceive(Event event, Unsubscribe subscription) {
		HandleStateChangeEvent handleEvent = (HandleStateChangeEvent) event;
		var controller = (SelectionController) this.first;

        // Acts only on the insert handle, released, with no selection.
        if (((CodeEditorView) handleEvent.getEditor()).getCursor().isSelected() || handleEvent.getHandleType() != HandleStateChangeEvent.HANDLE_TYPE_INSERT || handleEvent.isHeld()) {
            return;
        }

        // The controller is dismissed at once, and the update runs 100 ms later so the editor can
        // settle after the handle is released.
        controller.dismiss();
        CodeEditorView editor = (CodeEditorView) this.second;
        editor.postDelayedSafely(new SelectionController.DelayedUpdate(controller, editor), 100L);
	}

	@Override
	public void invoke(Object value) {
		AnalyticsListener callback = (AnalyticsListener) value;
		// Both fields must hold these types here, whereas onReceive needs a SelectionController
		// and a CodeEditorView.
		callback.onDownstreamFormatChanged((AnalyticsListener.EventTime) this.first, (MediaLoadData) this.second);
	}
}
