// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import elsatia.LogCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Calls from Java into a LogCallback that the Go side keeps under the proxy's refnum. */
@Implements(elsatia.Elsatia.proxyLogCallback.class)
public class ShadowProxyLogCallback extends GoShadow {
    @Implementation
    protected void onLog(int level, String msg) {
        this.<LogCallback>go().onLog(level, msg);
    }
}
