/*
 * Java proxy for a value held on the Go side of a go.Seq binding and identified by refnum. The
 * Data and Msg strings are read and written through native accessors, so each getter call crosses
 * into native code. Both constructors register the proxy with Seq.trackGoRef. equals, hashCode and
 * toString work on the current field values, not on the refnum.
 */
package elsatia;

import go.Seq;

public final class UploadConfigJson implements go.Seq.Proxy {
    private final int refnum;

    static {
        // Runs once when the class is initialized, so it happens before any constructor or native
        // call on this class.
        Elsatia.touch();
    }

    ;

    /**
     * Wraps a refnum that already exists instead of creating a new value.
     */
    public UploadConfigJson(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof UploadConfigJson)) {
            return false;
        }
        UploadConfigJson that = (UploadConfigJson) obj;
        java.lang.String x = this.getData();
        java.lang.String y = that.getData();
        if (x == null ? y != null : !x.equals(y)) {
            return false;
        }
        x = this.getMsg();
        y = that.getMsg();
        if (x == null ? y != null : !x.equals(y)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal proxies get equal hashes.
        return java.util.Arrays.hashCode(new Object[]{this.getData(), this.getMsg()});
    }

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    @Override
    public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("UploadConfigJson").append("{");
        b.append("Data:").append(getData()).append(",");
        b.append("Msg:").append(getMsg()).append(",");
        // The output keeps a trailing comma: Data "a" and Msg null print as
        // UploadConfigJson{Data:a,Msg:null,}.
        return b.append("}").toString();
    }

    public UploadConfigJson() {
        // The native call creates a fresh value and returns its refnum, which is then tracked like
        // a wrapped one.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native java.lang.String getData();

    public final native void setData(java.lang.String v);

    public final native java.lang.String getMsg();

    public final native void setMsg(java.lang.String v);

}
