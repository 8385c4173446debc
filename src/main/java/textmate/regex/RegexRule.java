package textmate.regex;

/**
 * The rule that a compiled TextRegex belongs to; callers attach it through TextRegex.rule.
 */
public class RegexRule {
}
