package elsatia;

import go.Seq;

/**
 * Java proxy for a Go-side value whose only field is an int Timeout. Its three native methods each
 * take text, a proxy URL string and voice settings proxies, and return a byte array. Both
 * constructors register the refnum with Seq.trackGoRef.
 */
public final class WrfyApi implements go.Seq.Proxy {
    private final int refnum;

    static {
        Elsatia.touch();
    }

    ;

    public WrfyApi(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof WrfyApi)) {
            return false;
        }
        WrfyApi that = (WrfyApi) obj;
        // Timeout is the only field compared, so two instances with equal timeouts are equal even
        // when they wrap different refnums.
        int x = this.getTimeout();
        int y = that.getTimeout();
        if (x != y) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{this.getTimeout()});
    }

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    @Override
    public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("WrfyApi").append("{");
        b.append("Timeout:").append(getTimeout()).append(",");
        return b.append("}").toString();
    }

    public WrfyApi() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native int getTimeout();

    public final native void setTimeout(int v);

    /**
     * The VoiceProperty and VoiceProsody proxies are passed to native code as they stand.
     */
    public native byte[] getbingAudio(java.lang.String text, java.lang.String proxyURL, VoiceProperty voiceProperty, VoiceProsody voiceProsody);

    public native byte[] getduiaiAudio(java.lang.String text, java.lang.String proxyURL, VoiceProperty voiceProperty, VoiceProsody voiceProsody);

    /**
     * The only one of the three methods that also takes a VoiceExpressAs.
     */
    public native byte[] getwrfyAudio(java.lang.String text, java.lang.String proxyURL, VoiceProperty voiceProperty, VoiceProsody voiceProsody, VoiceExpressAs voiceExpressAs);

}
