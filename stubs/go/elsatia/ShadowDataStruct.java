// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The Go struct behind elsatia.DataStruct. */
@Implements(elsatia.DataStruct.class)
public class ShadowDataStruct extends GoShadow {
    @Implementation
    protected static int __New() {
        return newStruct();
    }

    @Implementation
    protected String getNext() {
        return s().str("Next");
    }

    @Implementation
    protected void setNext(String v) {
        s().setStr("Next", v);
    }

    @Implementation
    protected long getLen() {
        return s().lng("Len");
    }

    @Implementation
    protected void setLen(long v) {
        s().put("Len", v);
    }

    @Implementation
    protected boolean getIsFirst() {
        return s().bool("IsFirst");
    }

    @Implementation
    protected void setIsFirst(boolean v) {
        s().put("IsFirst", v);
    }

    @Implementation
    protected boolean getExpired() {
        return s().bool("Expired");
    }

    @Implementation
    protected void setExpired(boolean v) {
        s().put("Expired", v);
    }
}
