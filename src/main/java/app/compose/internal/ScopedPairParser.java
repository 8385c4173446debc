package app.compose.internal;

import java.util.ArrayList;

public final class ScopedPairParser implements d6.m_2 {
    @Override
    public Object a(d6.n_2 element) {
        // The array form always leaves this exclusion list empty.
        ArrayList<String> notIn = new ArrayList<>(2);
        BracketPairWithExclusions pair = null;
        String open = null, close = null;
        if (element instanceof d6.l_2) {
            d6.l_2 l = element.d();
            if (l.a.size() != 2) return null;
            open = JsonValues.asString(l.h(0));
            close = JsonValues.asString(l.h(1));
        } else if (element instanceof d6.p_2) {
            d6.p_2 obj = element.e();
            open = JsonValues.asString(obj.h("open"));
            close = JsonValues.asString(obj.h("close"));
            // notIn is read only in the object form, and entries that are not strings are skipped.
            d6.n_2 notInElement = obj.h("notIn");
            if (notInElement != null && notInElement instanceof d6.l_2)
                for (d6.n_2 entry : notInElement.d().a) {
                    String key = JsonValues.asString(entry);
                    if (key != null) notIn.add(key);
                }
        }
        // Without both open and close, null is returned even when notIn was given.
        if (open != null && close != null)
            pair = new BracketPairWithExclusions(open, close, notIn);
        return pair;
    }
}
