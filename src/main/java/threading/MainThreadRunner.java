/*
 * Lets code hand a Runnable to whatever implementation owns the main thread.
 */
package threading;

/** Runs a task on the main thread of the view it serves. */
public interface MainThreadRunner {
  void runOnMainThread(Runnable runnable);
}
