/*
 * Fills a language definition with the JavaScript grammar and configuration paths under
 * textmate/javascript.
 */
package theme.languages

import textmate.LanguageDefinition

object JavaScriptLanguage : (LanguageDefinition) -> Unit {
    override operator fun invoke(definition: LanguageDefinition) {
        definition.apply {
            grammarPath = "textmate/javascript/syntaxes/JavaScript.tmLanguage.json"
            // Uses the name already set, so "js" gives source.js.
            scopeName = "source.${definition.name}"
            configurationPath = "textmate/javascript/language-configuration.json"
        }
    }
}
