// Stand-in for Bundle.getParcelable, which navigation's arguments offer on Android (there SavedState
// is android.os.Bundle); the desktop SavedState that navigation hands out here is a map of values.
package androidx.savedstate

import android.os.Parcelable

/** The value stored under [key] when it is a [T], else null. */
inline fun <reified T : Parcelable> SavedState.getParcelable(key: String): T? = read { toMap()[key] } as? T
