// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import elsatia.LogCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** elsatia.MsTtsForwarder's native side: see MsTtsServer. */
@Implements(elsatia.MsTtsForwarder.class)
public class ShadowMsTtsForwarder extends GoShadow {
    @Implementation
    protected static int __New() {
        return GoRefs.put(new MsTtsServer());
    }

    private MsTtsServer server() {
        return go();
    }

    @Implementation
    protected String getToken() {
        return server().token;
    }

    @Implementation
    protected void setToken(String token) {
        server().token = token == null ? "" : token;
    }

    /** The online services are reached by their address here, so a DNS lookup changes nothing. */
    @Implementation
    protected boolean getUseDNS() {
        return server().useDns;
    }

    @Implementation
    protected void setUseDNS(boolean useDNS) {
        server().useDns = useDNS;
    }

    @Implementation
    protected void init(LogCallback logCallback) {
        server().logCallback = logCallback;
    }

    /** True once the server listens. */
    @Implementation
    protected boolean start(long port) {
        return server().start(port);
    }

    @Implementation
    protected void shutdown() {
        server().close();
    }
}
