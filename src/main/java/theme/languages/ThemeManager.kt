package theme.languages

import android.content.Context
import android.content.res.Configuration
import app.render.displaylist.CodeEditorView
import io.github.rosemoe.sora.langs.textmate.registry.ThemeRegistry
import io.github.rosemoe.sora.langs.textmate.TextMateColorScheme
import settings.EditorTheme
import io.github.rosemoe.sora.langs.textmate.registry.FileProviderRegistry
import io.github.rosemoe.sora.langs.textmate.registry.model.ThemeModel
import org.eclipse.tm4e.core.registry.IThemeSource

class ThemeManager(val context: Context, val editor: CodeEditorView) {
    fun applyTheme(theme: EditorTheme) {
        val themeRegistry = ThemeRegistry.getInstance()

        when (theme) {
            EditorTheme.AUTO -> {
                // uiMode also carries type bits, so the night bits are masked out before
                // comparing.
                val nightModeFlags =
                    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                    // Recurses once; DARCULA and QUIET_LIGHT take the else branch, so recursion
                    // always ends.
                    applyTheme(EditorTheme.DARCULA)
                } else {
                    applyTheme(EditorTheme.QUIET_LIGHT)
                }
            }

            else -> {
                val themeName = theme.themeName
                // The lookup and the fallback call run under one lock on the registry.
                synchronized(themeRegistry) {
                    val registeredTheme =
                        themeRegistry.findThemeByThemeName(themeName)

                    // An entry whose name matches is reused; loadTheme is tried only when none
                    // matches, and a null result applies nothing.
                    registeredTheme?.let {
                        themeRegistry.setTheme(it)
                    } ?: loadTheme(themeRegistry, themeName)
                        ?.let { themeRegistry.setTheme(it) }
                }

                // Apply custom color scheme if not already set
                if (editor.colorScheme !is TextMateColorScheme) {
                    // Once a TextMateColorScheme is set, later theme changes do not replace it.
                    editor.colorScheme = TextMateColorScheme(ThemeRegistry.getInstance(),
                        ThemeRegistry.getInstance().currentThemeModel)
                }
            }
        }
    }

    /**
     * Loads the theme file textmate/<name>.json into the registry; null when there is none.
     */
    private fun loadTheme(registry: ThemeRegistry, themeName: String): ThemeModel? {
        val path = "textmate/$themeName.json"
        val stream = FileProviderRegistry.getInstance().tryGetInputStream(path) ?: return null
        val model = ThemeModel(IThemeSource.fromInputStream(stream, path, null), themeName)
        model.isDark = themeName == EditorTheme.DARCULA.themeName
        registry.loadTheme(model, false)
        return model
    }
}
