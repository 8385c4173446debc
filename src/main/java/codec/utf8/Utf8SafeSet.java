package codec.utf8;

import L8.f_2;

public final class Utf8SafeSet extends f_2 {
    public static final Utf8SafeSet INSTANCE = new Utf8SafeSet(M8.a_2.a, M8.a_2.b);

    @Override
    public final byte[] s() {
        return h;
    }

    /**
     * Only code points below 0x80 have character types.
     */
    @Override
    public final boolean f(int ch, int type) {
        // Each type is one bit of g[ch]: type 3 tests bit value 8.
        return ch < 0x80 && ((g[ch] & (1 << type)) != 0);
    }

    public Utf8SafeSet(short[] ctypes, byte[] table) {
        super(ctypes, table);
    }
}
