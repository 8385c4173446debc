// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The Go struct behind elsatia.VoiceProperty. */
@Implements(elsatia.VoiceProperty.class)
public class ShadowVoiceProperty extends GoShadow {
    @Implementation
    protected static int __New() {
        return newStruct();
    }

    @Implementation
    protected long getApi() {
        return s().lng("Api");
    }

    @Implementation
    protected void setApi(long v) {
        s().put("Api", v);
    }

    @Implementation
    protected String getVoiceName() {
        return s().str("VoiceName");
    }

    @Implementation
    protected void setVoiceName(String v) {
        s().setStr("VoiceName", v);
    }

    @Implementation
    protected String getVoiceId() {
        return s().str("VoiceId");
    }

    @Implementation
    protected void setVoiceId(String v) {
        s().setStr("VoiceId", v);
    }

    @Implementation
    protected String getSecondaryLocale() {
        return s().str("SecondaryLocale");
    }

    @Implementation
    protected void setSecondaryLocale(String v) {
        s().setStr("SecondaryLocale", v);
    }

    /** The SSML voice element around div. */
    @Implementation
    protected String elementString2(String div) {
        return Online.voiceElement(s(), div == null ? "" : div);
    }
}
