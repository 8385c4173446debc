/*
 * Wraps a smaller native file record: a share key, a file id, an S3 key flag, a size and an etag.
 * It follows the same proxy pattern as FileInfo, yet the two are separate types, so a FileInfo2
 * never equals a FileInfo even with matching values.
 */
package elsatia;

import go.Seq;

import java.util.Arrays;

public final class FileInfo2 implements Seq.Proxy {
    static {
        Elsatia.touch();
    }

    /**
     * Handle to the native record, shared with Seq through trackGoRef and incRefnum.
     */
    private final int refnum;

    public FileInfo2(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof FileInfo2)) {
            return false;
        }
        FileInfo2 fileInfo2 = (FileInfo2) obj;
        // Checks ShareKey first; a null key matches only another null key.
        String shareKey = getShareKey();
        String otherShareKey = fileInfo2.getShareKey();
        if (shareKey != null) {
            if (!shareKey.equals(otherShareKey)) {
                return false;
            }
        } else if (otherShareKey != null) {
            return false;
        }
        // Exact match on the long id, read natively from both sides.
        if (getFileID() != fileInfo2.getFileID()) {
            return false;
        }
        String s3keyFlag = getS3keyFlag();
        String otherS3keyFlag = fileInfo2.getS3keyFlag();
        if (s3keyFlag != null) {
            if (!s3keyFlag.equals(otherS3keyFlag)) {
                return false;
            }
        } else if (otherS3keyFlag != null) {
            return false;
        }
        if (getSize() != fileInfo2.getSize()) {
            return false;
        }
        String etag = getEtag();
        String otherEtag = fileInfo2.getEtag();
        if (etag != null) {
            if (!etag.equals(otherEtag)) {
                return false;
            }
        } else if (otherEtag != null) {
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
        // Prints the five fields as Name:value pairs, e.g. ShareKey:abc,FileID:7, ending with ,}.
        return "FileInfo2{ShareKey:" + getShareKey() + ",FileID:" + getFileID() + ",S3keyFlag:" + getS3keyFlag() + ",Size:" + getSize() + ",Etag:" + getEtag() + ",}";
    }

    /**
     * Creates a new native record via __New before registering it, so refnum is set before
     * tracking.
     */
    public FileInfo2() {
        int newRefnum = __New();
        this.refnum = newRefnum;
        Seq.trackGoRef(newRefnum, this);
    }

    private static native int __New();

    public native String getEtag();

    public native long getFileID();

    public native String getS3keyFlag();

    public native String getShareKey();

    public native long getSize();

    public native void setEtag(String etag);

    public native void setFileID(long fileID);

    public native void setS3keyFlag(String s3keyFlag);

    public native void setShareKey(String shareKey);

    public native void setSize(long size);

    public int hashCode() {
        // Uses the same five fields and order as equals; two boxed longs and three strings feed
        // Arrays.hashCode.
        return Arrays.hashCode(new Object[]{getShareKey(), Long.valueOf(getFileID()), getS3keyFlag(), Long.valueOf(getSize()), getEtag()});
    }
}
