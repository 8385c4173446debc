// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The Go struct behind elsatia.VoiceProsody. */
@Implements(elsatia.VoiceProsody.class)
public class ShadowVoiceProsody extends GoShadow {
    @Implementation
    protected static int __New() {
        return newStruct();
    }

    @Implementation
    protected byte getRate() {
        return s().byt("Rate");
    }

    @Implementation
    protected void setRate(byte v) {
        s().put("Rate", v);
    }

    @Implementation
    protected byte getVolume() {
        return s().byt("Volume");
    }

    @Implementation
    protected void setVolume(byte v) {
        s().put("Volume", v);
    }

    @Implementation
    protected byte getPitch() {
        return s().byt("Pitch");
    }

    @Implementation
    protected void setPitch(byte v) {
        s().put("Pitch", v);
    }
}
