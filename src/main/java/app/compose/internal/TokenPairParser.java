package app.compose.internal;

public final class TokenPairParser implements d6.m_2 {
    @Override
    public Object a(d6.n_2 element) {
        if (!(element instanceof d6.l_2)) return null;
        d6.l_2 array = element.d();
        // Only an array of exactly two strings yields a pair. Anything else returns null.
        if (array.a.size() != 2) return null;
        String s2 = JsonValues.asString(array.h(0));
        String s3 = JsonValues.asString(array.h(1));
        if (s2 == null || s3 == null) return null;
        return new TokenPair(s2, s3);
    }
}
