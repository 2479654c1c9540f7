/*
 * Holds one humidity device's details and makes them Parcelable by writing each field in a fixed
 * order and reading them back in that same order.
 */
package com.selvozo.models.lanredex

import android.os.Parcel
import android.os.Parcelable

data class HumidityDeviceDTO(
    val id: String? = null,
    val label: String? = null,
    val serialNo: String? = null,
    val humidity: String? = null,
    val deviceId: String? = null,
    val lowBattery: Boolean = false,
    val componentType: ComponentType = ComponentType.UNKNOWN,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) = out.run {
        writeString(id)
        writeString(label)
        writeString(serialNo)
        writeString(humidity)
        writeString(deviceId)
        // The boolean travels as an int, 1 for true and 0 for false; reading treats any nonzero
        // value as true.
        writeInt(if (lowBattery) 1 else 0)
        writeString(componentType.name)
    }

    companion object CREATOR : Parcelable.Creator<HumidityDeviceDTO> {
        override fun createFromParcel(source: Parcel) = with(source) {
            // Reads must follow the write order; componentType needs a non-null name of an
            // existing constant, otherwise the !! or valueOf throws.
            HumidityDeviceDTO(
                id = readString(),
                label = readString(),
                serialNo = readString(),
                humidity = readString(),
                deviceId = readString(),
                lowBattery = readInt() != 0,
                componentType = ComponentType.valueOf(readString()!!),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<HumidityDeviceDTO>(size)
    }
}
