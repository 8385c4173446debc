// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import elsatia.VoiceExpressAs;
import elsatia.VoiceProperty;
import elsatia.VoiceProsody;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The Go client of the Bing, Duiai and Wrfy voices. A failed request gives nil (null). */
@Implements(elsatia.WrfyApi.class)
public class ShadowWrfyApi extends GoShadow {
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
    protected byte[] getbingAudio(String text, String proxyURL, VoiceProperty voiceProperty, VoiceProsody voiceProsody) {
        return audio("bing", text, proxyURL, voiceProperty, voiceProsody, null);
    }

    @Implementation
    protected byte[] getduiaiAudio(String text, String proxyURL, VoiceProperty voiceProperty, VoiceProsody voiceProsody) {
        return audio("duiai", text, proxyURL, voiceProperty, voiceProsody, null);
    }

    @Implementation
    protected byte[] getwrfyAudio(String text, String proxyURL, VoiceProperty voiceProperty, VoiceProsody voiceProsody, VoiceExpressAs voiceExpressAs) {
        return audio("wrfy", text, proxyURL, voiceProperty, voiceProsody, voiceExpressAs);
    }

    private byte[] audio(String service, String text, String proxyURL, VoiceProperty voiceProperty, VoiceProsody voiceProsody, VoiceExpressAs voiceExpressAs) {
        try {
            return Online.voiceAudio(service, text, proxyURL, GoRefs.get(voiceProperty.incRefnum()), GoRefs.get(voiceProsody.incRefnum()),
                    voiceExpressAs == null ? null : GoRefs.get(voiceExpressAs.incRefnum()), getTimeout());
        } catch (Exception e) {
            System.err.println("WrfyApi: " + e);
            return null;
        }
    }
}
