/*
 * Defines a Parcelable destination that carries only a name, written to and read from a parcel as
 * one string.
 */
package app.navigation2

import android.os.Parcel
import android.os.Parcelable

open class Destination(val name: String = "") : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Destination> = object : Parcelable.Creator<Destination> {
            override fun createFromParcel(parcel: Parcel): Destination {
                // Reads the string in the order writeToParcel wrote it; this CREATOR always
                // rebuilds a plain Destination.
                return Destination(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Destination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
