// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import elsatia.VoiceProperty;
import elsatia.VoiceProsody;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The Go client of Edge's read-aloud speech service. A failed request gives nil (null). */
@Implements(elsatia.EdgeApi.class)
public class ShadowEdgeApi extends GoShadow {
    @Implementation
    protected static int __New() {
        return newStruct();
    }

    @Implementation
    protected int getTimeout() {
        return s().integer("Timeout");
    }

    @Implementation
    protected void setTimeout(int v) {
        s().put("Timeout", v);
    }

    /** The stand-in is reached by its address, so looking its host up first changes nothing. */
    @Implementation
    protected boolean getUseDnsLookup() {
        return s().bool("UseDnsLookup");
    }

    @Implementation
    protected void setUseDnsLookup(boolean v) {
        s().put("UseDnsLookup", v);
    }

    @Implementation
    protected byte[] getEdgeAudio(String text, String format, VoiceProperty voiceProperty, VoiceProsody voiceProsody) {
        try {
            return Online.edgeAudio(text, format, GoRefs.get(voiceProperty.incRefnum()), GoRefs.get(voiceProsody.incRefnum()), getTimeout());
        } catch (Exception e) {
            System.err.println("EdgeApi: " + e);
            return null;
        }
    }
}
