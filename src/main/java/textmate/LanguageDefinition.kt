/*
 * Plain mutable holder for one language; LanguagesBuilder.build reads every field and passes
 * configurationPath on even when it is null.
 */
package textmate

/**
 * One TextMate language: its name, grammar file, root scope and language-configuration file
 * (paths as the file providers resolve them, e.g. under the assets).
 */
class LanguageDefinition {
    var name: String = ""
    var grammarPath: String = ""
    var scopeName: String = ""
    var configurationPath: String? = null
}
