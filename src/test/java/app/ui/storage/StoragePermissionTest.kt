/*
 * Checks the storage-permission prompts on the screen reached through the releases label, with
 * Robolectric in place of the system. The test first marks the all-files app-op as errored so that
 * prompt is shown, then clicks each prompt. The all-files prompt must launch the system settings
 * action, and the audio prompt must request exactly READ_MEDIA_AUDIO. After the grant is given and
 * the result is fed back to the activity, the audio prompt disappears and the audio list takes its
 * place.
 */
package app.ui.storage

import android.Manifest
import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.github.milerex.tts_server_android.R
import com.github.milerex.tts_server_android.runMainScreenUiTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * The importer route's file picker card asks for the storage permissions: all-files access opens
 * its settings page; audio access is requested from the activity, and once granted its prompt goes.
 */
/** AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, which the SDK hides. */
private const val OP_MANAGE_EXTERNAL_STORAGE = 92

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class StoragePermissionTest {
    @Test
    fun sectionAsksForAccessAndReflectsTheGrant() {
        // The device's shared storage, whose all-files access the section checks.
        ShadowEnvironment.addExternalDir("storage")
        val app = RuntimeEnvironment.getApplication()
        // MODE_ERRORED makes all-files access read as refused for this app, so its prompt is
        // shown.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(OP_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED)
        // The activity is started only after the app-op is set, so the screen reads the refused
        // state from the start.
        runMainScreenUiTest { activity ->
            onNodeWithText(activity.getString(R.string.releases)).performClick()

            onNodeWithText(activity.getString(R.string.permission_manage_all_files)).performClick()
            // The click only starts an activity and grants nothing; the intent is read back from
            // the shadow's queue of started activities.
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).nextStartedActivity.action)

            val audio = activity.getString(R.string.permission_read_media_audio)
            onNodeWithText(audio).performClick()
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), request.requestedPermissions.toList())
            // The grant comes first and the result is delivered after, with the recorded request
            // code, so when the activity handles it the permission already reads as granted.
            shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            // Once granted, the prompt is gone and the audio content shows in its place.
            onNodeWithText(audio).assertDoesNotExist()
            onNodeWithText(activity.getString(R.string.audios)).assertExists()
        }
    }
}
