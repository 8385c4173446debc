/*
 * Wraps a native server that is given a ScriptCodeSyncServerCallback through init, started on a
 * port and closed. It exposes no fields, so equality and hashing carry no state.
 */
package elsatia;

import go.Seq;

import java.util.Arrays;

public final class ScriptSyncServer implements Seq.Proxy {
    static {
        Elsatia.touch();
    }

    private final int refnum;

    public ScriptSyncServer(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Any two ScriptSyncServer wrappers compare equal, whatever native object they wrap, because
     * no field is compared.
     */
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ScriptSyncServer)) {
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
        return "ScriptSyncServer{}";
    }

    public ScriptSyncServer() {
        int newRefnum = __New();
        this.refnum = newRefnum;
        Seq.trackGoRef(newRefnum, this);
    }

    private static native int __New();

    public native void close();

    public native void init(ScriptCodeSyncServerCallback scriptCodeSyncServerCallback);

    public native void start(long port);

    public int hashCode() {
        // Hashing an empty array yields 1, so every instance hashes to 1.
        return Arrays.hashCode(new Object[0]);
    }
}
