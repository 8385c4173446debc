/*
 * Callback set for a script sync server: actions, logging, pull and push.
 */
package elsatia;

public interface ScriptCodeSyncServerCallback {
    void action(String name, byte[] data);

    void log(int level, String msg);

    String pull();

    void push(String code);
}
