/*
 * Maps each collected language to a grammar definition in list order. It reads the grammar through
 * the shared file-provider registry as UTF-8, names the source by its grammar path, and attaches
 * the language's configuration path, name and scope.
 */
package textmate

import io.github.rosemoe.sora.langs.textmate.registry.FileProviderRegistry
import io.github.rosemoe.sora.langs.textmate.registry.model.DefaultGrammarDefinition
import io.github.rosemoe.sora.langs.textmate.registry.model.GrammarDefinition
import org.eclipse.tm4e.core.registry.IGrammarSource

/**
 * Collects language definitions and turns them into the grammar definitions that the grammar
 * registry loads.
 */
class LanguagesBuilder {
    val languages = mutableListOf<LanguageDefinition>()

    fun build(): List<GrammarDefinition> = languages.map { language ->
        val stream = FileProviderRegistry.getInstance().tryGetInputStream(language.grammarPath)
            ?: error("grammar not found: ${language.grammarPath}")
        val source = IGrammarSource.fromInputStream(stream, language.grammarPath, Charsets.UTF_8)
        DefaultGrammarDefinition.withLanguageConfiguration(
            source, language.configurationPath, language.name, language.scopeName
        )
    }
}
