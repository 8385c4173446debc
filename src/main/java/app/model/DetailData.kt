/*
 * Makes detail items parcelable by hand, writing and reading two strings in one fixed order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/** An item of the detail screen: its [title] and its [text]; handed to routes as the "data" argument. */
data class DetailData(val title: String = "", val text: String = "") : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads back in this same order; swapping either side would swap title
        // and text.
        dest.writeString(title)
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DetailData> {
            // A null string read from the parcel becomes empty, so both fields stay non-null.
            override fun createFromParcel(source: Parcel) =
                DetailData(source.readString().orEmpty(), source.readString().orEmpty())

            override fun newArray(size: Int) = arrayOfNulls<DetailData>(size)
        }
    }
}
