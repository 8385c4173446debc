package elsatia;

import go.Seq;

/**
 * Java proxy for a Go-side value with three byte fields: Rate, Volume and Pitch. Native accessors
 * read and write them. Both constructors track the refnum through Seq, and equality and hashing
 * are based on the three bytes.
 */
public final class VoiceProsody implements go.Seq.Proxy {
    private final int refnum;

    static {
        Elsatia.touch();
    }

    ;

    public VoiceProsody(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof VoiceProsody)) {
            return false;
        }
        VoiceProsody that = (VoiceProsody) obj;
        // Each field is a signed byte from -128 to 127. They are compared in order, and the first
        // mismatch returns false.
        byte x = this.getRate();
        byte y = that.getRate();
        if (x != y) {
            return false;
        }
        x = this.getVolume();
        y = that.getVolume();
        if (x != y) {
            return false;
        }
        x = this.getPitch();
        y = that.getPitch();
        if (x != y) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each byte is boxed to a Byte before hashing.
        return java.util.Arrays.hashCode(new Object[]{this.getRate(), this.getVolume(), this.getPitch()});
    }

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    @Override
    public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("VoiceProsody").append("{");
        b.append("Rate:").append(getRate()).append(",");
        b.append("Volume:").append(getVolume()).append(",");
        b.append("Pitch:").append(getPitch()).append(",");
        // Rate 10, Volume -5 and Pitch 0 print as VoiceProsody{Rate:10,Volume:-5,Pitch:0,}.
        return b.append("}").toString();
    }

    public VoiceProsody() {
        // A new Go-side value comes from native code through __New.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native byte getRate();

    public final native void setRate(byte v);

    public final native byte getVolume();

    public final native void setVolume(byte v);

    public final native byte getPitch();

    public final native void setPitch(byte v);

}
