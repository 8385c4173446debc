/*
 * Wraps a native object that holds a timeout and produces audio bytes from text plus voice,
 * prosody and style objects. equals and hashCode use the timeout alone, read fresh from the native
 * side on each call.
 */
package elsatia;

import go.Seq;

import java.util.Arrays;

public final class AzureApi implements Seq.Proxy {
    static {
        Elsatia.touch();
    }

    private final int refnum;

    public AzureApi(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof AzureApi)) {
            return false;
        }
        if (getTimeout() != ((AzureApi) obj).getTimeout()) {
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
        return "AzureApi{Timeout:" + getTimeout() + ",}";
    }

    public AzureApi() {
        int newRefnum = __New();
        this.refnum = newRefnum;
        Seq.trackGoRef(newRefnum, this);
    }

    private static native int __New();

    public native byte[] getAudio(String text, String format, VoiceProperty voiceProperty, VoiceProsody voiceProsody, VoiceExpressAs voiceExpressAs);

    public native int getTimeout();

    public native void setTimeout(int timeout);

    public int hashCode() {
        // Example: timeout 5 hashes to 31*1+5 = 36, so any two wrappers with the same timeout hash
        // alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(getTimeout())});
    }
}
