/*
 * Wraps a native forwarding server with two settings, a DNS flag and a token, plus native init,
 * start and shutdown calls. The settings decide equality and hashing; init takes a LogCallback,
 * and start takes a port number and returns a boolean.
 */
package elsatia;

import go.Seq;

import java.util.Arrays;

public final class MsTtsForwarder implements Seq.Proxy {
    static {
        Elsatia.touch();
    }

    private final int refnum;

    public MsTtsForwarder(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof MsTtsForwarder)) {
            return false;
        }
        MsTtsForwarder msTtsForwarder = (MsTtsForwarder) obj;
        if (getUseDNS() != msTtsForwarder.getUseDNS()) {
            return false;
        }
        // Token comparison is null-safe: two null tokens are equal.
        String token = getToken();
        String otherToken = msTtsForwarder.getToken();
        if (token != null) {
            if (!token.equals(otherToken)) {
                return false;
            }
        } else if (otherToken != null) {
            return false;
        }
        return true;
    }

    @Override // go.Seq.Proxy
    public final int incRefnum() {
        Seq.incGoRef(this.refnum, this);
        return this.refnum;
    }

    public String toString() {
        return "MsTtsForwarder{UseDNS:" + getUseDNS() + ",Token:" + getToken() + ",}";
    }

    public MsTtsForwarder() {
        int newRefnum = __New();
        this.refnum = newRefnum;
        Seq.trackGoRef(newRefnum, this);
    }

    private static native int __New();

    public native String getToken();

    public native boolean getUseDNS();

    public native void init(LogCallback logCallback);

    public native void setToken(String token);

    public native void setUseDNS(boolean useDNS);

    public native void shutdown();

    /**
     * Takes the port as a long and returns the native result as is.
     */
    public native boolean start(long port);

    public int hashCode() {
        // Example: UseDNS false and a null token give 31*(31*1+1237)+0 = 39308, since
        // Boolean.FALSE hashes to 1237.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(getUseDNS()), getToken()});
    }
}
