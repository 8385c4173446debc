package app.lifecycle;

import activity.HostActivity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.functions.UnaryFunction;

import state.StateController;
import state.StateEntry;

/**
 * One observer type serves three targets. The kind value decides how target is cast, so the two
 * must match or the cast fails.
 */
public final class EventDispatcher implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public EventDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // kind selects how the target reacts to the event
        switch (kind) {
            case 0: {
                ((UnaryFunction) (target)).invoke(event);
                return;
            }
            case 1: {
                HostActivity activity = (HostActivity) target;

                // The retained store is cleared only when the activity is finishing for good.
                // During a configuration change it survives for the recreated activity.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    activity.contextHolder.value = null;
                    if (!activity.isChangingConfigurations()) {
                        activity.getRetainedStore().clear();
                    }

                    activity.destroyListener.onDestroy();
                }
                return;
            }
            default: {
                StateController controller = (StateController) target;

                // Entries get the same host state as the controller, but are only updated while
                // the controller has an owner.
                controller.hostState = event.a();
                if (controller.owner != null) {
                    for (StateEntry entry : controller.entries) {
                        entry.hostState = event.a();
                        entry.updateState();
                    }
                }
                return;
            }
        }
    }
}
