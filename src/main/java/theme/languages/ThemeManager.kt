package theme.languages

import android.content.Context
import android.content.res.Configuration
import app.render.displaylist.PdfView
import C6.e_2
import scheme.CustomColorScheme
import settings.EditorTheme

class ThemeManager(val context: Context, val editor: PdfView) {
    fun applyTheme(theme: EditorTheme) {
        val themeRegistry = e_2.c()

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
                        themeRegistry.b.find { it.d == themeName }

                    // An entry whose d matches is reused; b(themeName) is tried only when none
                    // matches, and a null result applies nothing.
                    registeredTheme?.let {
                        themeRegistry.e(it)
                    } ?: themeRegistry.b(themeName)
                        ?.let { themeRegistry.e(it) }
                }

                // Apply custom color scheme if not already set
                if (editor.colorScheme !is CustomColorScheme) {
                    // Once a CustomColorScheme is set, later theme changes do not replace it.
                    editor.colorScheme = CustomColorScheme(e_2.c(),
                        e_2.c().c)
                }
            }
        }
    }
}
