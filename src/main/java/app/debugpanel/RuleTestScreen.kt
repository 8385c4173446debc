/*
 * Loads the stored replace rules into a state list and keeps the rule under edit and the sample in
 * local states. It passes them to SymbolsPanel together with a transform built from the current
 * rule. Picking a stored rule sets picked, and a keyed effect copies that rule into the editing
 * fields. The top row can share every loaded rule as tab-separated text.
 */
package app.debugpanel

import android.content.Intent
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FileUpload
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.export.menu.showExportMenu
import com.github.milerex.tts_server_android.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.AppContainer
import app.model.ReplaceRule
import app.model.SymbolItem
import app.pages.NamedRule
import data.grouped.Rule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The symbols of the bar: punctuation that replace rules commonly deal with. */
private val barSymbols = listOf(
    SymbolItem("，", "Comma"), SymbolItem("。", "Full stop"), SymbolItem("、", "Enumeration comma"),
    SymbolItem("？", "Question mark"), SymbolItem("！", "Exclamation mark"), SymbolItem("…", "Ellipsis"),
    SymbolItem("“", "Left quotation mark"), SymbolItem("”", "Right quotation mark"),
)

/** The picker's symbols, each followed by its name. */
private val pickerSymbols = barSymbols.map { "${it.symbol} ${it.label}" } + listOf(
    "； Semicolon", "： Colon", "《 Left title mark", "》 Right title mark", "（ Left parenthesis", "） Right parenthesis",
    "— Dash", "· Middle dot",
)

/**
 * The replace-rule test route: the rules that the database holds, one of which can be picked into
 * the panel, and the panel that applies the rule to the sample through [RuleApplier]; a symbol
 * picked from the bar or the picker is added to the sample. The export menu sits before the rules.
 */
@Composable
fun RuleTestScreen() {
    // A snapshot state list, so the dropdown recomposes once the loaded rules arrive; the menu
    // stays empty until then.
    val rules = remember { mutableStateListOf<NamedRule>() }
    LaunchedEffect(Unit) {
        // The DAO read runs on the IO dispatcher, and the list is filled back on the composition's
        // dispatcher after it returns; leaving the screen first cancels the load.
        val stored = withContext(Dispatchers.IO) { AppContainer.instance().database.getSystemTtsDao().rules }
        // Each stored item must be a Rule, or the cast throws; only its name, regex flag, pattern
        // and replacement are kept.
        rules.addAll(stored.map { it as Rule }.map { NamedRule(it.name, ReplaceRule(it.isRegex, it.pattern, it.replacement)) })
    }
    val name = remember { mutableStateOf("") }
    val pattern = remember { mutableStateOf("") }
    val replacement = remember { mutableStateOf("") }
    var isRegex by remember { mutableStateOf(false) }
    val sample = remember { mutableStateOf("") }
    val result = remember { mutableStateOf("") }
    // The last symbol picked, whose label SymbolsPanel shows under the bar; null until the first
    // pick.
    var selected by remember { mutableStateOf<SymbolItem?>(null) }
    val rulesShown = remember { mutableStateOf(false) }
    // Set by RulePickAction; stays null until a rule is picked from the menu.
    val picked = remember { mutableStateOf<NamedRule?>(null) }
    // Re-runs only when picked.value changes; picking an equal rule again leaves the state
    // unchanged, so edits made since then remain.
    LaunchedEffect(picked.value) {
        // Overwrites the four editing fields with the picked rule, discarding anything typed into
        // them.
        picked.value?.let { namedRule ->
            name.value = namedRule.name
            pattern.value = namedRule.rule.pattern
            replacement.value = namedRule.rule.replacement
            isRegex = namedRule.rule.isRegex
        }
    }
    // Rebuilt on every recomposition from the current fields, so typing into the pattern or
    // replacement changes the rule at once.
    val rule = ReplaceRule(isRegex, pattern.value, replacement.value)
    // A pattern that is not yet a valid regular expression shows its error instead of a result.
    val transform: (String) -> String = remember(rule) {
        { text -> runCatching { RuleApplier.applyRule(rule, text) }.getOrElse { it.message.orEmpty() } }
    }
    val context = LocalContext.current
    var exportExpanded by remember { mutableStateOf(false) }
    Column {
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Box {
                IconButton(onClick = { exportExpanded = true }) {
                    Icon(Icons.Filled.FileUpload, contentDescription = stringResource(R.string.export_menu))
                }
                // Export all shares the stored rules as text, one "name, pattern, replacement" line each.
                showExportMenu(exportExpanded, onDismissRequest = { exportExpanded = false }, onExportAll = {
                    val text = rules.joinToString("\n") { "${it.name}\t${it.rule.pattern}\t${it.rule.replacement}" }
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                    context.startActivity(Intent.createChooser(send, null))
                })
            }
            // A rule picked from the stored ones fills the panel.
            Box {
                IconButton(onClick = { rulesShown.value = true }) {
                    Icon(Icons.AutoMirrored.Filled.List, contentDescription = stringResource(R.string.rule_title))
                }
                DropdownMenu(rulesShown.value, onDismissRequest = { rulesShown.value = false }) {
                    // Each item runs RulePickAction of kind 0, which closes this menu and stores
                    // the rule in picked.
                    rules.forEach { rule ->
                        DropdownMenuItem(text = { Text(rule.name) }, onClick = { RulePickAction(rulesShown, 0, picked)(rule) })
                    }
                }
            }
        }
        // A chosen symbol both becomes selected and is appended to the sample, so a comma pick
        // turns "ab" into "ab，"; the new sample then re-runs SymbolsPanel's transform effect.
        SymbolsPanel(
            result = result,
            selected = selected,
            items = barSymbols,
            labels = pickerSymbols,
            onItemSelected = { item ->
                selected = item
                sample.value += item.symbol
            },
            name = name.value,
            onNameChange = StateSetter(name),
            pattern = pattern.value,
            onPatternChange = StateSetter(pattern),
            replacement = replacement.value,
            onReplacementChange = StateSetter(replacement),
            isRegex = isRegex,
            onIsRegexChange = { isRegex = it },
            sample = sample.value,
            onSampleChange = StateSetter(sample),
            transform = transform,
        )
    }
}
