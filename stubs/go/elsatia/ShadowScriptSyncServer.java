// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import elsatia.ScriptCodeSyncServerCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** elsatia.ScriptSyncServer's native side: see SyncServer. */
@Implements(elsatia.ScriptSyncServer.class)
public class ShadowScriptSyncServer extends GoShadow {
    @Implementation
    protected static int __New() {
        return GoRefs.put(new SyncServer());
    }

    @Implementation
    protected void init(ScriptCodeSyncServerCallback callback) {
        this.<SyncServer>go().callback = callback;
    }

    /** Returns once the server listens; a port that cannot be had is told to the callback's log. */
    @Implementation
    protected void start(long port) {
        this.<SyncServer>go().start(port);
    }

    @Implementation
    protected void close() {
        this.<SyncServer>go().close();
    }
}
