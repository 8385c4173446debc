package app.compose.internal;

public final class AutoClosingPairParser implements d6.m_2 {
    @Override
    public Object a(d6.n_2 element) {
        BracketPair pair = null;
        String open = null, close = null;
        // This accepts both the two-element array form and the object form with open and close
        // keys.
        if (element instanceof d6.l_2) {
            d6.l_2 l = element.d();
            if (l.a.size() != 2) return null;
            open = JsonValues.asString(l.h(0));
            close = JsonValues.asString(l.h(1));
        } else if (element instanceof d6.p_2) {
            d6.p_2 obj = element.e();
            open = JsonValues.asString(obj.h("open"));
            close = JsonValues.asString(obj.h("close"));
        }
        // Any other element type, or a missing open or close string, yields null.
        if (open != null && close != null)
            pair = new BracketPair(open, close);
        return pair;
    }
}
