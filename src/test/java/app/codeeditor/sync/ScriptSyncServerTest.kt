package app.codeeditor.sync

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.server.ServerHolder
import app.ui.storage.PermissionRequestLambda
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.yaml.snakeyaml.constructor.YamlCallbackAdapter
import sync.PushCallback

/** J15: the sync server, started and closed by its holder, pulls the editor's code and saves a push. */
@RunWith(RobolectricTestRunner::class)
class ScriptSyncServerTest {
    private fun post(url: String, body: String): Int {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.outputStream.use { it.write(body.toByteArray()) }
        return conn.responseCode
    }

    @Test
    fun pullReturnsEditorCodeAndPushSavesIt() {
        var editorCode = "let a = 1"
        val saved = mutableListOf<String>()
        val callback = YamlCallbackAdapter(
            MessageCheckAction,
            ScriptSaveHandler(onDone = { saved += "done" }, onSave = { name, data -> saved += "$name:${String(data)}" }),
            PermissionRequestLambda(7, { editorCode }),
            PushCallback { editorCode = it },
        )

        val store = ViewModelStore()
        val viewModel = ViewModelProvider.create(store, viewModelFactory { initializer { SyncServerViewModel() } })[SyncServerViewModel::class]
        viewModel.server = ServerHolder(callback)
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val address = runBlocking { with(SyncServerStartCoroutine { viewModel.server!!.start(port) }) { invoke() } }
        try {
            assertEquals("let a = 1", URL("$address/pull").readText())

            assertEquals(200, post("$address/push", "let a = 2"))
            assertEquals(200, post("$address/action?name=save", "let a = 2"))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("let a = 2", editorCode)
            assertEquals(listOf("save:let a = 2", "done"), saved)
        } finally {
            store.clear()
        }
        assertThrows(ConnectException::class.java) { URL("$address/pull").readText() }
    }
}
