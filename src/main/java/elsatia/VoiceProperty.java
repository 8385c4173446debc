/*
 * Java proxy for a Go-side value with a long Api and three strings: VoiceName, VoiceId and
 * SecondaryLocale. All four are reached through native accessors, plus a native elementString2
 * method. Either constructor registers the refnum with Seq.trackGoRef. Equality, hashing and
 * toString read the four fields in the same order, so they stay consistent with one another.
 */
package elsatia;

import go.Seq;

public final class VoiceProperty implements go.Seq.Proxy {
    private final int refnum;

    static {
        Elsatia.touch();
    }

    ;

    public VoiceProperty(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof VoiceProperty)) {
            return false;
        }
        VoiceProperty that = (VoiceProperty) obj;
        // Api is compared first as a long, so a mismatch there returns before any string is read
        // across the native boundary.
        long x = this.getApi();
        long y = that.getApi();
        if (x != y) {
            return false;
        }
        java.lang.String xs = this.getVoiceName();
        java.lang.String ys = that.getVoiceName();
        if (xs == null ? ys != null : !xs.equals(ys)) {
            return false;
        }
        xs = this.getVoiceId();
        ys = that.getVoiceId();
        if (xs == null ? ys != null : !xs.equals(ys)) {
            return false;
        }
        xs = this.getSecondaryLocale();
        ys = that.getSecondaryLocale();
        if (xs == null ? ys != null : !xs.equals(ys)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Api is boxed to a Long; the three strings are hashed with null allowed.
        return java.util.Arrays.hashCode(new Object[]{this.getApi(), this.getVoiceName(), this.getVoiceId(), this.getSecondaryLocale()});
    }

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    @Override
    public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("VoiceProperty").append("{");
        b.append("Api:").append(getApi()).append(",");
        b.append("VoiceName:").append(getVoiceName()).append(",");
        b.append("VoiceId:").append(getVoiceId()).append(",");
        b.append("SecondaryLocale:").append(getSecondaryLocale()).append(",");
        // Output ends with ",}", for example
        // VoiceProperty{Api:1,VoiceName:n,VoiceId:i,SecondaryLocale:l,}.
        return b.append("}").toString();
    }

    public VoiceProperty() {
        // Asks native code for a new value and tracks its refnum.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native long getApi();

    public final native void setApi(long v);

    public final native java.lang.String getVoiceName();

    public final native void setVoiceName(java.lang.String v);

    public final native java.lang.String getVoiceId();

    public final native void setVoiceId(java.lang.String v);

    public final native java.lang.String getSecondaryLocale();

    public final native void setSecondaryLocale(java.lang.String v);

    /**
     * Native method that takes a string argument and returns a string; nothing on the Java side
     * shapes its result.
     */
    public native java.lang.String elementString2(java.lang.String div);

}
