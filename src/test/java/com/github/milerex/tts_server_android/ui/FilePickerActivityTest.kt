/*
 * Drives FilePickerActivity through its launch contract. The activity opens the system document
 * picker and receives a content Uri. It then takes a persistable read grant and processes the Uri
 * off the main thread. Finally it finishes with a result that the contract turns back into the
 * request and the Uri. The test feeds the picker result in through Robolectric and polls the main
 * looper until the activity finishes.
 */
package com.github.milerex.tts_server_android.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.github.milerex.tts_server_android.ui.FilePickerActivity.PickerRequest
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The picker for audio files: the system picker's Uri gets a persistable grant, is processed and
 * handed back to the caller with its request.
 */
@RunWith(RobolectricTestRunner::class)
class FilePickerActivityTest {
    @Test
    fun pickedAudioIsGrantedAndHandedBack() {
        val contract = FilePickerActivity.Contract()
        val request = PickerRequest(FilePickerActivity.AUDIO_FILES)
        val app = RuntimeEnvironment.getApplication()
        // Only create is run, and the picker is already recorded as started, so the launch happens
        // during create.
        val activity = Robolectric.buildActivity(FilePickerActivity::class.java, contract.createIntent(app, request)).create().get()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)

        val uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AMusic%2Fhello.mp3")
        // Gives the resolver three bytes to return for this Uri, so the processing step has
        // content to read.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        // The result Intent carries only the data Uri, with no grant flags set.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The Uri is processed on the IO dispatcher, then handed back on the main thread.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!activity.isFinishing) Thread.sleep(20)
        }

        assertTrue(activity.isFinishing)
        // The audio picker grants read access only, and only that is kept.
        assertEquals(listOf(Triple(uri, true, false)), app.contentResolver.persistedUriPermissions.map { Triple(it.uri, it.isReadPermission, it.isWritePermission) })
        val result = shadowOf(activity)
        // parseResult pairs the original request with the Uri, so the caller knows which pick the
        // result answers.
        assertEquals(request to uri, contract.parseResult(result.resultCode, result.resultIntent))
    }
}
