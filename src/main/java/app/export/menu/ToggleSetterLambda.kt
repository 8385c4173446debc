package app.export.menu

/**
 * Writes each checked change straight to the stored context toggle.
 */
public val contextToggleSetter: (Boolean) -> Unit = { checked ->
    Preferences.contextToggle.set(checked)
}
