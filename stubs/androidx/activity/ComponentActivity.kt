// Stand-in for androidx.activity.ComponentActivity (an AAR whose lifecycle classes clash with the
// desktop lifecycle jars that Compose brings): a plain Activity that holds the composable content
// that androidx.activity.compose.setContent gives it, for the host to draw, and that starts the
// requests of activity-result contracts and hands their answers back, with the lifecycle's coroutine
// scope and the activity's ViewModelStore. Like Android's ComposeView, it keeps the configuration that
// the content is drawn with as a state, which onConfigurationChanged updates, so that a change that
// the activity handles itself (configChanges) redraws the content.
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

open class ComponentActivity : Activity(), ViewModelStoreOwner {
    /** What setContent set, wrapped in the Android composition locals; drawn by the host. */
    var composeContent: (@Composable () -> Unit)? = null

    /** androidx.lifecycle's lifecycleScope: cancelled when the activity is destroyed. */
    val lifecycleScope: CoroutineScope = MainScope()

    /** The view models kept for this activity (androidx.lifecycle's ViewModelStoreOwner). */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    /**
     * The configuration that setContent's content is drawn with (LocalConfiguration): a copy of the
     * resources' configuration, replaced when the activity is told of a change.
     */
    val configurationState: MutableState<Configuration> by lazy { mutableStateOf(Configuration(resources.configuration)) }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configurationState.value = Configuration(newConfig)
    }

    private val pending = mutableMapOf<Int, (Int, Intent?) -> Unit>()
    private var nextRequestCode = 0x100

    /**
     * A launcher that starts [contract]'s request (a permission request goes to requestPermissions)
     * and gives the parsed answer to [callback].
     */
    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> {
        // Registering works at any point here; the androidx registry throws IllegalStateException
        // when a lifecycle owner registers after it has started.
        val requestCode = nextRequestCode++
        return object : ActivityResultLauncher<I>() {
            override fun launch(input: I) {
                val intent = contract.createIntent(this@ComponentActivity, input)
                pending[requestCode] = { resultCode, data -> callback.onActivityResult(contract.parseResult(resultCode, data)) }
                if (intent.action == ActivityResultContracts.RequestPermission.ACTION_REQUEST_PERMISSIONS) {
                    requestPermissions(intent.getStringArrayExtra(ActivityResultContracts.RequestPermission.EXTRA_PERMISSIONS)!!, requestCode)
                } else {
                    startActivityForResult(intent, requestCode)
                }
            }

            // After unregister, a later launch here just stores the callback again; androidx
            // throws IllegalStateException on launching an unregistered launcher.
            override fun unregister() {
                pending.remove(requestCode)
            }
        }
    }

    /**
     * Only the scope is cancelled here; androidx's ComponentActivity also clears viewModelStore on
     * destroy unless the configuration is changing.
     */
    override fun onDestroy() {
        lifecycleScope.cancel()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Android")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        pending.remove(requestCode)?.invoke(resultCode, data) ?: super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val answer = Intent().putExtra(ActivityResultContracts.RequestPermission.EXTRA_PERMISSION_GRANT_RESULTS, grantResults)
        pending.remove(requestCode)?.invoke(if (grantResults.isEmpty()) RESULT_CANCELED else RESULT_OK, answer)
            ?: super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
