// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import elsatia.ScriptCodeSyncServerCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Calls from Java into a ScriptCodeSyncServerCallback that the Go side keeps under the proxy's refnum. */
@Implements(elsatia.Elsatia.proxyScriptCodeSyncServerCallback.class)
public class ShadowProxyScriptCodeSyncServerCallback extends GoShadow {
    private ScriptCodeSyncServerCallback callback() {
        return go();
    }

    @Implementation
    protected void action(String name, byte[] data) {
        callback().action(name, data);
    }

    @Implementation
    protected void log(int level, String msg) {
        callback().log(level, msg);
    }

    @Implementation
    protected String pull() {
        return callback().pull();
    }

    @Implementation
    protected void push(String code) {
        callback().push(code);
    }
}
