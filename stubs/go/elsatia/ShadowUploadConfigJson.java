// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The Go struct behind elsatia.UploadConfigJson. */
@Implements(elsatia.UploadConfigJson.class)
public class ShadowUploadConfigJson extends GoShadow {
    @Implementation
    protected static int __New() {
        return newStruct();
    }

    @Implementation
    protected String getData() {
        return s().str("Data");
    }

    @Implementation
    protected void setData(String v) {
        s().setStr("Data", v);
    }

    @Implementation
    protected String getMsg() {
        return s().str("Msg");
    }

    @Implementation
    protected void setMsg(String v) {
        s().setStr("Msg", v);
    }
}
