// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import elsatia.SysTtsForwarderCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Calls from Java into a SysTtsForwarderCallback that the Go side keeps under the proxy's refnum. */
@Implements(elsatia.Elsatia.proxySysTtsForwarderCallback.class)
public class ShadowProxySysTtsForwarderCallback extends GoShadow {
    private SysTtsForwarderCallback callback() {
        return go();
    }

    @Implementation
    protected void cancelAudio(String engine) {
        callback().cancelAudio(engine);
    }

    @Implementation
    protected String getAudio(String engine, String voice, String text, int rate, int pitch) {
        return callback().getAudio(engine, voice, text, rate, pitch);
    }

    @Implementation
    protected String getEngines() {
        return callback().getEngines();
    }

    @Implementation
    protected String getVoices(String engine) {
        return callback().getVoices(engine);
    }

    @Implementation
    protected void log(int level, String msg) {
        callback().log(level, msg);
    }
}
