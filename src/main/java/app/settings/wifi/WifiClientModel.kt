/*
 * Holds one Wi‑Fi network for the list screen and is written to and read from a Parcel by hand, so
 * writeToParcel and createFromParcel must handle the same fields in the same order.
 */
package app.settings.wifi

import android.os.Parcel
import android.os.Parcelable

data class WifiClientModel(
    val radioLevel: Int,
    val encryptionType: Int,
    val name: String,
    val connected: Boolean
) : Parcelable {

    override fun describeContents() = 0

    // Hashes in the order name, connected, radioLevel, encryptionType
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = result * 31 + connected.hashCode()
        result = result * 31 + radioLevel.hashCode()
        return result * 31 + encryptionType.hashCode()
    }

    override fun toString() =
        "WifiClientModel(name=$name, connected=$connected, radioLevel=$radioLevel, encryptionType=$encryptionType)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // The boolean is stored as an int, 1 for true and 0 for false, and reading treats any
        // nonzero value as true.
        out.writeInt(if (connected) 1 else 0)
        out.writeInt(radioLevel)
        out.writeInt(encryptionType)
    }

    companion object CREATOR : Parcelable.Creator<WifiClientModel> {
        override fun createFromParcel(source: Parcel): WifiClientModel {
            // The !! throws if the name slot in the parcel holds null.
            val name = source.readString()!!
            val connected = source.readInt() != 0
            val radioLevel = source.readInt()
            val encryptionType = source.readInt()
            // The arguments follow the constructor's declared order, not the order in which the
            // fields were read.
            return WifiClientModel(radioLevel, encryptionType, name, connected)
        }

        override fun newArray(size: Int): Array<WifiClientModel?> {
            return arrayOfNulls(size)
        }
    }
}
