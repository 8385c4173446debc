// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import elsatia.SysTtsForwarderCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** elsatia.SysTtsForwarder's native side: see SysTtsServer. */
@Implements(elsatia.SysTtsForwarder.class)
public class ShadowSysTtsForwarder extends GoShadow {
    @Implementation
    protected static int __New() {
        return GoRefs.put(new SysTtsServer());
    }

    @Implementation
    protected void initCallback(SysTtsForwarderCallback callback) {
        this.<SysTtsServer>go().callback = callback;
    }

    /** Returns once the server listens; a port that cannot be had is told to the callback's log. */
    @Implementation
    protected void start(long port) {
        this.<SysTtsServer>go().start(port);
    }

    @Implementation
    protected void close() {
        this.<SysTtsServer>go().close();
    }
}
