// Stand-in for the activity-result API of androidx.activity (an AAR this build replaces, see
// ComponentActivity): a result, its callback and the launcher that starts a contract's request.
package androidx.activity.result

import android.content.Intent

class ActivityResult(val resultCode: Int, val data: Intent?)

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

/**
 * Unlike androidx, this has no getContract and no launch with options.
 */
abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)

    abstract fun unregister()
}
