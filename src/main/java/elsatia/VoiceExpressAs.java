/*
 * Java proxy for a Go-side value with Style, StyleDegree and Role fields, each read and written by
 * native accessors. Both constructors register the refnum with Seq.trackGoRef. equals and hashCode
 * read all three fields through those accessors, so two proxies for different refnums are equal
 * when their fields match.
 */
package elsatia;

import go.Seq;

public final class VoiceExpressAs implements go.Seq.Proxy {
    private final int refnum;

    static {
        Elsatia.touch();
    }

    ;

    /**
     * Wraps an existing refnum; no new value is created.
     */
    public VoiceExpressAs(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof VoiceExpressAs)) {
            return false;
        }
        VoiceExpressAs that = (VoiceExpressAs) obj;
        java.lang.String x = this.getStyle();
        java.lang.String y = that.getStyle();
        if (x == null ? y != null : !x.equals(y)) {
            return false;
        }
        // StyleDegree is compared as a primitive float with no tolerance, after Style has already
        // matched.
        float xf = this.getStyleDegree();
        float yf = that.getStyleDegree();
        if (xf != yf) {
            return false;
        }
        x = this.getRole();
        y = that.getRole();
        if (x == null ? y != null : !x.equals(y)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The float is boxed to a Float so it can be hashed together with the two strings.
        return java.util.Arrays.hashCode(new Object[]{this.getStyle(), this.getStyleDegree(), this.getRole()});
    }

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    @Override
    public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("VoiceExpressAs").append("{");
        b.append("Style:").append(getStyle()).append(",");
        b.append("StyleDegree:").append(getStyleDegree()).append(",");
        b.append("Role:").append(getRole()).append(",");
        // Style "a", degree 2.0 and Role "b" print as
        // VoiceExpressAs{Style:a,StyleDegree:2.0,Role:b,}, with the trailing comma.
        return b.append("}").toString();
    }

    public VoiceExpressAs() {
        // Obtains a new refnum from native code before tracking it.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native java.lang.String getStyle();

    public final native void setStyle(java.lang.String v);

    public final native float getStyleDegree();

    public final native void setStyleDegree(float v);

    public final native java.lang.String getRole();

    public final native void setRole(java.lang.String v);

}
