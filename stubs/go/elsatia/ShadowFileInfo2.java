// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The Go struct behind elsatia.FileInfo2. */
@Implements(elsatia.FileInfo2.class)
public class ShadowFileInfo2 extends GoShadow {
    @Implementation
    protected static int __New() {
        return newStruct();
    }

    @Implementation
    protected String getEtag() {
        return s().str("Etag");
    }

    @Implementation
    protected void setEtag(String v) {
        s().setStr("Etag", v);
    }

    @Implementation
    protected long getFileID() {
        return s().lng("FileID");
    }

    @Implementation
    protected void setFileID(long v) {
        s().put("FileID", v);
    }

    @Implementation
    protected String getS3keyFlag() {
        return s().str("S3keyFlag");
    }

    @Implementation
    protected void setS3keyFlag(String v) {
        s().setStr("S3keyFlag", v);
    }

    @Implementation
    protected String getShareKey() {
        return s().str("ShareKey");
    }

    @Implementation
    protected void setShareKey(String v) {
        s().setStr("ShareKey", v);
    }

    @Implementation
    protected long getSize() {
        return s().lng("Size");
    }

    @Implementation
    protected void setSize(long v) {
        s().put("Size", v);
    }
}
