/*
 * Accepts a level and a message; MsTtsForwarder.init takes one.
 */
package elsatia;

public interface LogCallback {
    void onLog(int level, String msg);
}
