/*
 * Shows buttons asking for the storage permissions the app still lacks. permissionActionItem lays
 * out one centred button, and storagePermissionSection picks the buttons by Android version. From
 * Android 11 it checks all-files access, re-read through an ObserverLambda attached to the current
 * lifecycle. It then asks for READ_MEDIA_AUDIO from Android 13, or READ_EXTERNAL_STORAGE before
 * it, tracked by Accompanist permission states. A granted permission removes its button on the
 * next recomposition.
 */
package app.ui.storage

import android.Manifest
import android.os.Build
import android.os.Environment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.milerex.tts_server_android.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

/**
 * Centred in the column with 8dp top padding, showing text as its label.
 */
@Composable
fun ColumnScope.permissionActionItem(text: String, onClick: () -> Unit) =
    TextButton(onClick, Modifier.align(Alignment.CenterHorizontally).padding(top = 8.dp)) {
        Text(text = text)
    }

/**
 * Shows prompts only for permissions not yet granted; with everything granted the Column is empty.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun storagePermissionSection(modifier: Modifier = Modifier) {
    // Captured for the all-files click, which hands it to ActionLambda kind 0.
    val context = LocalContext.current
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        // All-files access exists only from Android 11, so older versions skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Read once and remembered, so later changes reach the UI only through the observer.
            val hasAllFilesAccess = remember { mutableStateOf(Environment.isExternalStorageManager()) }
            // Remembered so the effect keys stay stable and the observer isn't re-registered on
            // every recomposition.
            val observer = remember { ObserverLambda(0, hasAllFilesAccess) }
            val lifecycle = LocalLifecycleOwner.current.lifecycle
            // A new lifecycle disposes the old registration before adding the observer to the new
            // one.
            DisposableEffect(lifecycle, observer) {
                // Adding the observer to a lifecycle that is already resumed brings it up to the
                // current state. It therefore receives ON_RESUME at once and re-reads access
                // immediately.
                lifecycle.addObserver(observer)
                onDispose {
                    lifecycle.removeObserver(observer)
                }
            }
            // After the user grants access in system settings and returns, the resume event sets
            // the state to true and this button disappears.
            if (!hasAllFilesAccess.value) {
                val permissionName = stringResource(R.string.permission_manage_all_files)
                permissionActionItem(text = permissionName, onClick = {
                    ActionLambda(0, context).invoke()
                })
            }
        }

        // From Android 13 audio access uses READ_MEDIA_AUDIO instead of READ_EXTERNAL_STORAGE;
        // exactly one of them is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13
            // 请求读取音频文件权限
            val permissionState = rememberPermissionState(Manifest.permission.READ_MEDIA_AUDIO)
            // Status is observable, so the prompt disappears on recomposition once granted.
            if (!permissionState.status.isGranted) {
                permissionActionItem(text = stringResource(R.string.permission_read_media_audio), onClick = {
                    PermissionRequestLambda(0, permissionState).invoke()
                })
            }
        } else {
            // 请求读取外部存储权限
            val permissionState = rememberPermissionState(Manifest.permission.READ_EXTERNAL_STORAGE)
            // Same flow for older versions, asking for READ_EXTERNAL_STORAGE instead.
            if (!permissionState.status.isGranted) {
                permissionActionItem(text = stringResource(R.string.permission_read_external_storage), onClick = {
                    PermissionRequestLambda(0, permissionState).invoke()
                })
            }
        }
    }
}
