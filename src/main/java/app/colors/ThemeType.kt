/*
 * Theme constants take ordinals in declaration order, from DEFAULT at zero to PINK at ten.
 */
package app.colors

/** The app themes that AppTheme draws: the default scheme, the system's dynamic one, and the palettes. */
enum class ThemeType {
    DEFAULT,
    DYNAMIC,
    DRACULA_MONO,
    DRACULA_RED,
    ROCK,
    RED,
    GREEN,
    OLIVE_GREEN,
    YELLOW,
    ORANGE,
    PINK,
}
