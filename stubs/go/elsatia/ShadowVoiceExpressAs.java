// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The Go struct behind elsatia.VoiceExpressAs. */
@Implements(elsatia.VoiceExpressAs.class)
public class ShadowVoiceExpressAs extends GoShadow {
    @Implementation
    protected static int __New() {
        return newStruct();
    }

    @Implementation
    protected String getStyle() {
        return s().str("Style");
    }

    @Implementation
    protected void setStyle(String v) {
        s().setStr("Style", v);
    }

    @Implementation
    protected float getStyleDegree() {
        return s().flt("StyleDegree");
    }

    @Implementation
    protected void setStyleDegree(float v) {
        s().put("StyleDegree", v);
    }

    @Implementation
    protected String getRole() {
        return s().str("Role");
    }

    @Implementation
    protected void setRole(String v) {
        s().setStr("Role", v);
    }
}
