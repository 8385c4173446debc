/*
 * Pairs each editor theme choice with its theme name string.
 */
package settings

/**
 * The code editor's TextMate theme; AUTO follows the system's night mode.
 */
enum class EditorTheme(val themeName: String) {
    AUTO(""),
    DARCULA("darcula"),
    QUIET_LIGHT("quietlight"),
}
