package app.util.suppress

import android.os.Build
import exception.suppression.ThrowableSuppressor

/**
 * Uses the platform's [Throwable.addSuppressed] unless the Android SDK level is known to be
 * below KitKat, in which case [ThrowableSuppressor] handles it.
 */
open class SuppressingThrowableHandler : ThrowableSuppressor() {
    object SdkIntHolder {
        /**
         * Read reflectively, so the lookup also works off Android; absent, non-Int or non-positive
         * values become null.
         */
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT").let { field ->
                    field.get(null) as? Int
                }
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkIntHolder.sdkInt
        // An unknown level assumes the platform addSuppressed exists.
        if (sdkInt == null || sdkInt >= Build.VERSION_CODES.KITKAT) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
