/*
 * Creates threads with a fixed name and an Android process priority. threadName and threadPriority
 * must be set before the first newThread call.
 */
package fontloader;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public String threadName;
    public int threadPriority;

    public static final class PriorityThread extends Thread {
        public final int threadPriority;

        public PriorityThread(Runnable target, String name, int priority) {
            super(target, name);
            threadPriority = priority;
        }

        @Override
        public final void run() {
            // Set inside run because Process.setThreadPriority with one argument applies to the
            // calling thread, and that is this thread only once it has started.
            android.os.Process.setThreadPriority(threadPriority);
            super.run();
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable, threadName, threadPriority);
    }
}
