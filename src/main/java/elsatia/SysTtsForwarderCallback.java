/*
 * Lists engines and voices, returns audio for text at a rate and pitch, cancels, and logs.
 */
package elsatia;

public interface SysTtsForwarderCallback {
    void cancelAudio(String engine);

    String getAudio(String engine, String voice, String text, int rate, int pitch);

    String getEngines();

    String getVoices(String engine);

    void log(int level, String msg);
}
