package com.github.milerex.tts_server_android.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.editor.CallbackDispatcher
import app.editor.RefreshCallbackDispatcher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ui.picker.ErrorLogger

/**
 * Picks a document for the app through the system picker: audio files, or the folder that a new
 * folder goes into. The picked Uri is kept with a persistable grant; an audio file is processed
 * (its name read) before it is handed back, a folder is handed back at once.
 */
class FilePickerActivity : ComponentActivity() {
    /** What to pick: [AUDIO_FILES] or [NEW_FOLDER]. */
    data class PickerRequest(val mode: Int) : Serializable

    /** The contract of the picker's launcher: a request goes in, the request with the picked Uri comes back. */
    class Contract : ActivityResultContract<PickerRequest, Pair<PickerRequest, Uri>>() {
        override fun createIntent(context: Context, input: PickerRequest): Intent =
            Intent(context, FilePickerActivity::class.java).putExtra(EXTRA_REQUEST, input)

        /** Nothing picked gives [Uri.EMPTY]. */
        override fun parseResult(resultCode: Int, intent: Intent?): Pair<PickerRequest, Uri> {
            val request = intent?.getSerializableExtra(EXTRA_REQUEST) as PickerRequest? ?: PickerRequest(pickerMode)
            val uri = intent?.data.takeIf { resultCode == Activity.RESULT_OK } ?: Uri.EMPTY
            return request to uri
        }
    }

    /**
     * Processes a picked audio file on the IO dispatcher: it is handed back when it can be read, and
     * the picker finishes without it when it cannot.
     */
    class ProcessUriJob(
        private val activity: FilePickerActivity,
        private val uri: Uri,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val readable = runCatching { activity.contentResolver.openInputStream(uri)!!.close() }
                .onFailure { ErrorLogger.logError("Cannot read $uri", it) }
                .isSuccess
            activity.runOnUiThread { activity.finishWithUri(uri.takeIf { readable }) }
        }
    }

    private lateinit var request: PickerRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        request = intent.getSerializableExtra(EXTRA_REQUEST) as PickerRequest
        pickerMode = request.mode
        if (request.mode == AUDIO_FILES) {
            // A picked audio file: no pick finishes; otherwise the grant is taken and the Uri processed.
            registerForActivityResult(ActivityResultContracts.OpenDocument(), CallbackDispatcher(0, this)::onActivityResult).launch(arrayOf("audio/*"))
        } else {
            // A picked folder: the grant is taken when there is one, and the Uri (or none) is handed back.
            registerForActivityResult(ActivityResultContracts.OpenDocumentTree(), RefreshCallbackDispatcher(0, this)::onActivityResult).launch(null)
        }
    }

    /** Hands [uri] back to the caller with the request, and finishes; no Uri cancels. */
    fun finishWithUri(uri: Uri?) {
        val data = Intent().setData(uri).putExtra(EXTRA_REQUEST, request)
        setResult(if (uri == null) RESULT_CANCELED else RESULT_OK, data)
        finish()
    }

    companion object {
        const val AUDIO_FILES = 0
        const val NEW_FOLDER = 1
        const val EXTRA_REQUEST = "picker_request"

        /** The mode of the last request, read by the result handlers. */
        @JvmField
        var pickerMode = AUDIO_FILES
    }
}
