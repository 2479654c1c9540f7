/*
 * A hand-written Parcelable for one place's humidity data. writeToParcel and the Parcel
 * constructor must handle the fields in the same order and encoding, so any field change has to be
 * made in both. Keys travel as their name string and are rebuilt with PlaceKey.valueOf. Devices
 * are delegated to HumidityDeviceDTO's own parcel code. The platform uses CREATOR to rebuild
 * instances through the constructor.
 */
package com.selvozo.models.lanredex

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class PlaceHumidityDTO(
    val name: String?,
    val key: PlaceKey?,
    val floorKey: PlaceKey?,
    val index: Int,
    val components: List<HumidityDeviceDTO>,
    val averageHumidity: String?
) : Parcelable {

    // Nullable keys are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else PlaceKey.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else PlaceKey.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<HumidityDeviceDTO>(size).apply {
                // The count comes from the int before it. Each device is read with
                // HumidityDeviceDTO's own creator, matching the per-device writes.
                repeat(size) {
                    // The list keeps the written order.
                    add(HumidityDeviceDTO.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()
    )

    /**
     * Returns 0: the class declares no special contents.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A flag of 1 goes before the name. For example, key = null with floorKey set writes 0,
        // then 1, then the floor key name.
        parcel.writeInt(if (key == null) 0 else 1)
        key?.let { parcel.writeString(it.name) }
        parcel.writeInt(if (floorKey == null) 0 else 1)
        floorKey?.let { parcel.writeString(it.name) }
        parcel.writeInt(index)
        // The size goes first so the reader knows how many device records follow.
        parcel.writeInt(components.size)
        components.forEach {
            // Each device writes itself and receives the same flags.
            it.writeToParcel(parcel, flags)
        }
        // Written last because it is read last; writeString also accepts null, as name above does.
        parcel.writeString(averageHumidity)
    }

    /**
     * Compares all six fields; components compares through the list's own equals, element by
     * element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceHumidityDTO) return false

        if (name != other.name) return false
        if (key != other.key) return false
        if (floorKey != other.floorKey) return false
        if (index != other.index) return false
        if (components != other.components) return false
        if (averageHumidity != other.averageHumidity) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0. Each step multiplies by 31 so that field order affects the result.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (floorKey?.hashCode() ?: 0)
        result = 31 * result + index
        result = 31 * result + components.hashCode()
        result = 31 * result + (averageHumidity?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceHumidityDTO> = object : Parcelable.Creator<PlaceHumidityDTO> {
            override fun createFromParcel(parcel: Parcel) = PlaceHumidityDTO(parcel)
            // Gives the platform a null-filled array of the requested size.
            override fun newArray(size: Int): Array<PlaceHumidityDTO?> = arrayOfNulls(size)
        }
    }
}
