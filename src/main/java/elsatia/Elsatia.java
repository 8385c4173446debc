/*
 * Holds the package's static native entry points and the one-time native setup that the other
 * wrappers in the package trigger through touch. Loading this class runs Seq.touch and then _init;
 * the other classes call touch from their own static blocks, so this setup runs before their first
 * native call. The nested proxy classes implement the callback interfaces with native methods,
 * letting a native object stand in wherever such a callback is expected.
 */
package elsatia;

import go.Seq;

public abstract class Elsatia {
    /**
     * Private constructor; all members are static or nested.
     */
    private Elsatia() {
    }

    static {
        // Seq is touched first so it is initialised before _init runs.
        Seq.touch();
        _init();
    }

    private static native void _init();

    /**
     * Has no body; a call only forces this class to load, which runs the static block once.
     */
    public static void touch() {
    }

    public static native String generateSecMSGEC();

    public static native byte[] getAzureVoice();

    public static native byte[] getDuiaiVoice();

    public static native byte[] getEdgeVoices();

    public static native String getLatestTTSUpdateData();

    public static native long getLatestTTSUpdateTimestamp();

    public static native String getOutboundIP();

    public static native byte[] getWrfyVoice();

    public static native String getwssurl();

    public static native String uploadLog(String log);

    /**
     * Lets a native object serve as a SysTtsForwarderCallback; every interface method runs
     * natively against refnum.
     */
    public static final class proxySysTtsForwarderCallback implements Seq.Proxy, SysTtsForwarderCallback {
        private final int refnum;

        public proxySysTtsForwarderCallback(int refnum) {
            this.refnum = refnum;
            Seq.trackGoRef(refnum, this);
        }

        @Override // go.Seq.Proxy
        public final int incRefnum() {
            Seq.incGoRef(this.refnum, this);
            return this.refnum;
        }

        @Override // elsatia.SysTtsForwarderCallback
        public native void cancelAudio(String engine);

        @Override // elsatia.SysTtsForwarderCallback
        public native String getAudio(String engine, String voice, String text, int rate, int pitch);

        @Override // elsatia.SysTtsForwarderCallback
        public native String getEngines();

        @Override // elsatia.SysTtsForwarderCallback
        public native String getVoices(String engine);

        @Override // elsatia.SysTtsForwarderCallback
        public native void log(int level, String msg);
    }

    /**
     * Same pattern for ScriptCodeSyncServerCallback: four native methods on the object behind
     * refnum.
     */
    public static final class proxyScriptCodeSyncServerCallback implements Seq.Proxy, ScriptCodeSyncServerCallback {
        private final int refnum;

        public proxyScriptCodeSyncServerCallback(int refnum) {
            this.refnum = refnum;
            Seq.trackGoRef(refnum, this);
        }

        @Override // go.Seq.Proxy
        public final int incRefnum() {
            Seq.incGoRef(this.refnum, this);
            return this.refnum;
        }

        @Override // elsatia.ScriptCodeSyncServerCallback
        public native void action(String name, byte[] data);

        @Override // elsatia.ScriptCodeSyncServerCallback
        public native void log(int level, String msg);

        @Override // elsatia.ScriptCodeSyncServerCallback
        public native String pull();

        @Override // elsatia.ScriptCodeSyncServerCallback
        public native void push(String code);
    }

    /**
     * Native-backed LogCallback, so a native logger can be passed to MsTtsForwarder.init.
     */
    public static final class proxyLogCallback implements Seq.Proxy, LogCallback {
        private final int refnum;

        public proxyLogCallback(int refnum) {
            this.refnum = refnum;
            Seq.trackGoRef(refnum, this);
        }

        @Override // go.Seq.Proxy
        public final int incRefnum() {
            Seq.incGoRef(this.refnum, this);
            return this.refnum;
        }

        @Override // elsatia.LogCallback
        public native void onLog(int level, String msg);
    }
}
