/*
 * Adapts a single lifecycle observer to three reactions, chosen by the integer kind paired with an
 * untyped target at construction. Kind 0 hands each lifecycle event to a Kotlin function. Kind 1
 * treats the target as an activity and clears its ViewModel store when the activity is finally
 * destroyed. Any other kind pushes the event's target state into a navigation controller and its
 * back-stack entries. The target must match the kind, or the cast throws ClassCastException at the
 * first event.
 */
package app.lifecycle;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import androidx.navigation.internal.NavControllerImpl;
import androidx.navigation.NavBackStackEntry;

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
                ((Function1) (target)).invoke(event);
                return;
            }
            case 1: {
                ComponentActivity activity = (ComponentActivity) target;

                if (event == Lifecycle.Event.ON_DESTROY) {
                    // A destroy caused by a configuration change, such as rotation, recreates the
                    // activity, so its ViewModels are kept; only a real finish clears them.
                    if (!activity.isChangingConfigurations()) {
                        activity.getViewModelStore().clear();
                    }

                }
                return;
            }
            default: {
                NavControllerImpl controller = (NavControllerImpl) target;

                controller.setHostLifecycleState$navigation_runtime(event.getTargetState());
                // Entries are refreshed only once a graph is set, while the controller's host
                // state is stored even before a graph exists.
                if (controller.get_graph$navigation_runtime() != null) {
                    for (NavBackStackEntry entry : controller.getBackQueue$navigation_runtime()) {
                        entry.setHostLifecycleState$navigation_common(event.getTargetState());
                        entry.updateState();
                    }
                }
                return;
            }
        }
    }
}
