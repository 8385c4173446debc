/*
 * Wraps a native record with four fields, a next string, a length and two flags, each read and
 * written through native accessors. Construction either adopts an existing refnum or creates a new
 * native object, and both paths register the wrapper with Seq. equals, toString and hashCode all
 * visit the fields in the same order: Next, Len, IsFirst, Expired.
 */
package elsatia;

import go.Seq;

import java.util.Arrays;

public final class DataStruct implements Seq.Proxy {
    static {
        Elsatia.touch();
    }

    private final int refnum;

    public DataStruct(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof DataStruct)) {
            return false;
        }
        DataStruct dataStruct = (DataStruct) obj;
        String next = getNext();
        String otherNext = dataStruct.getNext();
        // A null Next equals only another null Next.
        if (next != null) {
            if (!next.equals(otherNext)) {
                return false;
            }
        } else if (otherNext != null) {
            return false;
        }
        if (getLen() != dataStruct.getLen()) {
            return false;
        }
        if (getIsFirst() != dataStruct.getIsFirst()) {
            return false;
        }
        if (getExpired() != dataStruct.getExpired()) {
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
        return "DataStruct{Next:" + getNext() + ",Len:" + getLen() + ",IsFirst:" + getIsFirst() + ",Expired:" + getExpired() + ",}";
    }

    /**
     * Creates a fresh native object first, then stores and registers its refnum; refnum is final,
     * so it is assigned once here.
     */
    public DataStruct() {
        int newRefnum = __New();
        this.refnum = newRefnum;
        Seq.trackGoRef(newRefnum, this);
    }

    private static native int __New();

    public native boolean getExpired();

    public native boolean getIsFirst();

    public native long getLen();

    public native String getNext();

    public native void setExpired(boolean expired);

    public native void setIsFirst(boolean isFirst);

    public native void setLen(long len);

    public native void setNext(String next);

    public int hashCode() {
        // Covers the same four fields equals compares, so equal wrappers hash alike.
        return Arrays.hashCode(new Object[]{getNext(), Long.valueOf(getLen()), Boolean.valueOf(getIsFirst()), Boolean.valueOf(getExpired())});
    }
}
