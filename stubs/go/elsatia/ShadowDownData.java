// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The Go struct behind elsatia.DownData. */
@Implements(elsatia.DownData.class)
public class ShadowDownData extends GoShadow {
    @Implementation
    protected static int __New() {
        return newStruct();
    }

    @Implementation
    protected long getCode() {
        return s().lng("Code");
    }

    @Implementation
    protected void setCode(long v) {
        s().put("Code", v);
    }

    @Implementation
    protected String getMessage() {
        return s().str("Message");
    }

    @Implementation
    protected void setMessage(String v) {
        s().setStr("Message", v);
    }
}
