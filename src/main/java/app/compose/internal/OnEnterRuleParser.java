package app.compose.internal;

public final class OnEnterRuleParser implements d6.m_2 {
  @Override
  public Object a(d6.n_2 element) {
    if (!(element instanceof d6.p_2)) return null;
    d6.p_2 rule = element.e();
    // A rule without a beforeText pattern yields null.
    if (JsonValues.asPattern(rule.h("beforeText")) != null) {
      d6.n_2 actionElement = rule.h("action");
      if (actionElement == null || !(actionElement instanceof d6.p_2)) return null;
      d6.p_2 action = actionElement.e();
      d6.n_2 indentActionElement = action.h("indentAction");
      d6.n_2 indentElement = action.h("indent");
      // indentAction takes precedence over indent when both are present.
      String s = JsonValues.asString(indentActionElement == null ? indentElement : indentActionElement);
      if (s != null) {
        JsonValues.asPattern(rule.h("afterText"));
        // Upper-case the first letter to match the enum constant's name
        char[] chars = s.toCharArray();
        // Subtracting 32 upper-cases an ASCII lower-case letter. An empty string throws here, and
        // valueOf throws on an unknown name.
        chars[0] -= ' ';
        IndentAction.valueOf(new String(chars));

        d6.n_2 removeText = action.h("removeText");
        if (removeText != null)
          try { removeText.c(); } catch (Exception e) { }
        JsonValues.asString(action.h("appendText"));
        JsonValues.asPattern(action.h("previousLineText"));
        return new OnEnterRule();
      }
    }
    return null;
  }
}
