/*
 * Wraps a native object configured by a timeout and a DNS-lookup flag that can return audio bytes
 * for text with voice and prosody settings. Both settings take part in equals and hashCode.
 */
package elsatia;

import go.Seq;

import java.util.Arrays;

public final class EdgeApi implements Seq.Proxy {
    static {
        Elsatia.touch();
    }

    private final int refnum;

    public EdgeApi(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof EdgeApi)) {
            return false;
        }
        EdgeApi edgeApi = (EdgeApi) obj;
        if (getTimeout() != edgeApi.getTimeout()) {
            return false;
        }
        // The flag is compared directly, so wrappers that differ only in it are unequal.
        if (getUseDnsLookup() != edgeApi.getUseDnsLookup()) {
            return false;
        }
        return true;
    }

    @Override // go.Seq.Proxy
    public final int incRefnum() {
        Seq.incGoRef(this.refnum, this);
        return this.refnum;
    }

    public String toString() {
        return "EdgeApi{Timeout:" + getTimeout() + ",UseDnsLookup:" + getUseDnsLookup() + ",}";
    }

    public EdgeApi() {
        int newRefnum = __New();
        this.refnum = newRefnum;
        Seq.trackGoRef(newRefnum, this);
    }

    private static native int __New();

    /**
     * Unlike AzureApi.getAudio, takes no express-as argument.
     */
    public native byte[] getEdgeAudio(String text, String format, VoiceProperty voiceProperty, VoiceProsody voiceProsody);

    public native int getTimeout();

    public native boolean getUseDnsLookup();

    public native void setTimeout(int timeout);

    public native void setUseDnsLookup(boolean useDnsLookup);

    public int hashCode() {
        // Example: timeout 5 with the flag true gives 31*(31*1+5)+1231 = 2347, since Boolean.TRUE
        // hashes to 1231.
        return Arrays.hashCode(new Object[]{Integer.valueOf(getTimeout()), Boolean.valueOf(getUseDnsLookup())});
    }
}
