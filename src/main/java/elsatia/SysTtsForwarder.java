/*
 * Wraps a native server that takes a SysTtsForwarderCallback through initCallback, starts on a
 * port and closes; with no exposed fields, its equality and hashing carry no state.
 */
package elsatia;

import go.Seq;

import java.util.Arrays;

public final class SysTtsForwarder implements Seq.Proxy {
    static {
        Elsatia.touch();
    }

    private final int refnum;

    public SysTtsForwarder(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * True for every SysTtsForwarder, since no field is read.
     */
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof SysTtsForwarder)) {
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
        return "SysTtsForwarder{}";
    }

    public SysTtsForwarder() {
        int newRefnum = __New();
        this.refnum = newRefnum;
        Seq.trackGoRef(newRefnum, this);
    }

    private static native int __New();

    public native void close();

    public native void initCallback(SysTtsForwarderCallback sysTtsForwarderCallback);

    public native void start(long port);

    public int hashCode() {
        // Arrays.hashCode of an empty array is 1, the hash of every instance.
        return Arrays.hashCode(new Object[0]);
    }
}
