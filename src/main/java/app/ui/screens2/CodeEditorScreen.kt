/*
 * Builds the script editor screen and connects it to a local sync server. javaScript() configures
 * the single language that LanguagesConfigurer defines and loads its TextMate grammar into the
 * process-wide registries once. The AndroidView factory then creates the CodeEditorView, applies
 * theme and language, and publishes the view through the editor state. That state is shared: the
 * sync callbacks, the open-file button and the symbol bar all read editor.value when they run, so
 * they do nothing until the view exists. The server lives in SyncServerViewModel and is started on
 * SYNC_PORT from a LaunchedEffect, and the start's result is shown as the address text.
 */
package app.ui.screens2

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FileOpen
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.codeeditor.sync.LazyRowBuilder
import app.codeeditor.sync.MessageCheckAction
import app.codeeditor.sync.ScriptSaveHandler
import app.codeeditor.sync.SyncServerStartCoroutine
import app.codeeditor.sync.SyncServerViewModel
import app.model.EditorFileLoader
import app.render.displaylist.CodeEditorView
import app.server.ServerHolder
import app.state.MutableStateHolder
import app.ui.screen.OpenFileAction
import app.ui.storage.PermissionRequestLambda
import app.utils.showShortFormatted
import com.github.milerex.tts_server_android.R
import elsatia.ScriptSyncServer
import io.github.rosemoe.sora.langs.textmate.TextMateLanguage
import io.github.rosemoe.sora.langs.textmate.registry.FileProviderRegistry
import io.github.rosemoe.sora.langs.textmate.registry.GrammarRegistry
import io.github.rosemoe.sora.langs.textmate.registry.provider.AssetsFileResolver
import org.yaml.snakeyaml.constructor.YamlCallbackAdapter
import settings.EditorTheme
import sync.PushCallback
import textmate.LanguagesBuilder
import theme.languages.LanguagesConfigurer
import theme.languages.ThemeManager

/** The script sync server's port, fixed so that a desktop editor finds it: http://127.0.0.1:1233. */
const val SYNC_PORT = 1233

/** The punctuation that JavaScript needs, each inserted as it is shown. */
private val jsSymbols = "(){}[];,.=\"'<>+-*/!&|:".associateTo(LinkedHashMap()) { "$it" to "$it" }

/**
 * The JavaScript language that LanguagesConfigurer defines; the first call registers the assets'
 * TextMate files and loads its grammar.
 */
internal fun javaScript(context: Context): TextMateLanguage {
    val languages = LanguagesBuilder().also(LanguagesConfigurer)
    // single() throws when the configurer defines no language or more than one, so exactly one
    // must be configured.
    val scopeName = languages.languages.single().scopeName
    val grammars = GrammarRegistry.getInstance()
    // The registries are process-wide, so a found grammar means an earlier call already added the
    // asset resolver and loaded the grammars. Each later editor then skips both instead of
    // registering them again.
    if (grammars.findGrammar(scopeName) == null) {
        FileProviderRegistry.getInstance().addFileProvider(AssetsFileResolver(context.applicationContext.assets))
        grammars.loadGrammars(languages.build())
    }
    // The second argument turns on the language's auto-completion.
    return TextMateLanguage.create(scopeName, true)
}

/**
 * The script editor: JavaScript in a CodeEditorView with the symbol bar under it, and the script sync
 * server, through which a desktop editor pulls and pushes the editor's text, running while the
 * screen's entry is kept (SyncServerViewModel closes it when the entry's ViewModelStore is cleared).
 */
@Composable
fun CodeEditorScreen() {
    val context = LocalContext.current
    // Null until the AndroidView factory runs. Because this is Compose state, setting it there
    // recomposes the row, so the open-file button appears.
    val editor = remember { mutableStateOf<CodeEditorView?>(null) }
    val store = remember { EditorFileLoader() }
    // Picker results go straight back to the same remembered loader, along with the context.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { store.onResult(context, it) }
    // Empty until the server start returns, so the address text starts blank.
    val address = remember { mutableStateOf("") }
    // Every lambda inside reads editor.value at call time. Text saved or pushed before the view
    // exists is therefore dropped, and the text supplier yields "". Saved bytes are decoded as
    // UTF-8 by Kotlin's String(ByteArray) before they replace the editor text.
    val callback = remember {
        YamlCallbackAdapter(
            MessageCheckAction,
            ScriptSaveHandler(
                onDone = { context.showShortFormatted(R.string.script_saved) },
                onSave = { _, code -> editor.value?.setText(String(code)) },
            ),
            PermissionRequestLambda(2, { editor.value?.text?.toString().orEmpty() }),
            PushCallback { code -> editor.value?.setText(code) },
        )
    }
    // Scoped to the navigation entry, so the server holder outlives recomposition and
    // configuration changes while this composition and its callback are rebuilt.
    val viewModel = viewModel { SyncServerViewModel() }
    LaunchedEffect(viewModel) {
        // Shown again from a kept entry: the running server now serves this screen's editor.
        viewModel.server?.let { (it.lazyServer.value as ScriptSyncServer).init(callback) }
        // A holder is built with this callback and stored only when the view model has none; a
        // kept one was repointed just above.
        val holder = viewModel.server ?: ServerHolder(callback).also { viewModel.server = it }
        // start runs on every effect launch, for a new or a kept holder, and whatever
        // SyncServerStartCoroutine returns becomes the shown address.
        address.value = with(SyncServerStartCoroutine { holder.start(SYNC_PORT) }) { invoke() }
    }
    Column(Modifier.fillMaxSize()) {
        // The factory runs once per created view, not on recomposition, so grammar loading and
        // theming happen once per editor.
        AndroidView(
            factory = { ctx ->
                CodeEditorView(ctx).also { view ->
                    // The language first: it registers the assets, where the theme is read from too.
                    val language = javaScript(ctx)
                    ThemeManager(ctx, view).applyTheme(EditorTheme.AUTO)
                    view.setEditorLanguage(language)
                    editor.value = view
                }
            },
            modifier = Modifier.weight(1f).fillMaxWidth(),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 lets the address take the free width and pushes the button to the row's
            // end.
            Text(address.value, Modifier.weight(1f).padding(horizontal = 8.dp))
            editor.value?.let { view ->
                val action = remember(view) { OpenFileAction({}, store, launcher, context, MutableStateHolder(view)) }
                IconButton(onClick = action) {
                    Icon(Icons.Filled.FileOpen, contentDescription = stringResource(R.string.open_file))
                }
            }
        }
        // Remembered once with the editor state itself rather than its value, so the bar reaches
        // the view created later. The LinkedHashMap keeps the symbols in the order of their source
        // string.
        LazyRow(content = remember { LazyRowBuilder(jsSymbols, editor) })
    }
}
