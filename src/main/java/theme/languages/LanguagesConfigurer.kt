/*
 * Adds a js language definition, filled in by JavaScriptLanguage, to the builder.
 */
package theme.languages

import textmate.LanguageDefinition
import textmate.LanguagesBuilder

object LanguagesConfigurer : (LanguagesBuilder) -> Unit {
    override operator fun invoke(languages: LanguagesBuilder) {
        languages.languages.add(LanguageDefinition().apply {
            // This must come before the next call, which builds scopeName from it.
            name = "js"
            JavaScriptLanguage(this)
        })
    }
}
