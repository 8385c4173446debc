// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import elsatia.VoiceExpressAs;
import elsatia.VoiceProperty;
import elsatia.VoiceProsody;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The Go client of Azure's speech service. A failed request gives nil (null). */
@Implements(elsatia.AzureApi.class)
public class ShadowAzureApi extends GoShadow {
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

    @Implementation
    protected byte[] getAudio(String text, String format, VoiceProperty voiceProperty, VoiceProsody voiceProsody, VoiceExpressAs voiceExpressAs) {
        try {
            return Online.azureAudio(text, format, GoRefs.get(voiceProperty.incRefnum()), GoRefs.get(voiceProsody.incRefnum()),
                    voiceExpressAs == null ? null : GoRefs.get(voiceExpressAs.incRefnum()), getTimeout());
        } catch (Exception e) {
            System.err.println("AzureApi: " + e);
            return null;
        }
    }
}
