/*
 * Lazily creates one instance whose constructor sets up a Handler on the main looper. The
 * handler's callback takes messages with what 0, casts obj to Task and passes it to concludeTask,
 * which holds lock while checking it. flush only enters and leaves lock, so it waits until any
 * concludeTask in progress has finished.
 */
package ui.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Singleton whose main-looper handler concludes {@link Task} messages.
 */
public final class MainThreadDispatcher {
    public static MainThreadDispatcher instance = null;

    public static final class Task {
    }

    public final Object lock = new Object();

    public static MainThreadDispatcher getInstance() {
        // Built on the first call; later calls return the same object.
        if (instance == null) {
            instance = new MainThreadDispatcher();
        }
        return instance;
    }

    public MainThreadDispatcher() {
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Returning false for any other what lets the Handler fall back to its own
                // handleMessage.
                if (msg.what != 0) return false;

                final MainThreadDispatcher.Task task = (MainThreadDispatcher.Task) msg.obj;
                return MainThreadDispatcher.this.concludeTask(task);
            }
        });
    }

    public void flush() {
        synchronized (this.lock) {
            // NOOP
        }
    }

    private boolean concludeTask(MainThreadDispatcher.Task task) {
        synchronized (this.lock) {
            // A null task ends in a NullPointerException raised while lock is held; any other task
            // returns true, marking the message as handled.
            if (task == null || task == null) {
                task.getClass();
                throw null;
            }
        }

        return true;
    }
}
