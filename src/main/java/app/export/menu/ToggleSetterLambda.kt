package app.export.menu

/**
 * Writes each checked change straight to the stored open-after-export setting.
 */
public val openAfterExportSetter: (Boolean) -> Unit = { checked ->
    Preferences.openAfterExport.set(checked)
}
