/*
 * Rewrites text with a ReplaceRule through one static call, matching either by regex or by literal
 * text.
 */
package app.debugpanel

import app.model.ReplaceRule
import androidx.lifecycle.ViewModel
import java.util.regex.Pattern

class RuleApplier : ViewModel() {
  companion object {
    @JvmStatic
    fun applyRule(rule: ReplaceRule, text: String): String = if (rule.isRegex) {
      // An invalid pattern throws PatternSyntaxException, and the replacement may refer to groups
      // such as $1.
      Pattern.compile(rule.pattern).matcher(text).replaceAll(rule.replacement)
    } else {
      text.replace(rule.pattern, rule.replacement)
    }
  }
}
