package app.compose.internal;

public final class CommentRuleParser implements d6.m_2 {
    @Override
    public Object a(d6.n_2 element) {
        if (!(element instanceof d6.p_2)) return null;
        d6.p_2 rule = element.e();
        String s = JsonValues.asString(rule.h("lineComment"));
        d6.n_2 blockComment = rule.h("blockComment");
        TokenPair pair = null;
        if (blockComment != null && (blockComment instanceof d6.l_2)) {
            d6.l_2 array = blockComment.d();
            // blockComment counts only as a two-element array of strings. Any other shape is
            // dropped.
            if (array.a.size() == 2) {
                String s2 = JsonValues.asString(array.h(0));
                String s3 = JsonValues.asString(array.h(1));
                if (s2 != null && s3 != null)
                    pair = new TokenPair(s2, s3);
            }
        }
        // Either a line comment or a block comment alone is enough to produce a result.
        if (s != null || pair != null)
            return new CoroutineLauncher();
        return null;
    }
}
