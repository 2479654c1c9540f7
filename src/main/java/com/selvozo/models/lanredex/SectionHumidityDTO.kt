/*
 * Makes the section model Parcelable by writing its fields in a fixed order and reading them back
 * in that same order. CREATOR builds instances through the Parcel constructor. The optional key
 * travels as a presence flag followed by its enum name. The places list travels as a count
 * followed by each place's own parcel form.
 */
package com.selvozo.models.lanredex

import android.os.Parcel
import android.os.Parcelable


import java.util.ArrayList

data class SectionHumidityDTO(
    val name: String?,
    val key: PlaceKey?,
    val averageHumidity: String?,
    val places: List<PlaceHumidityDTO>
) : Parcelable   {

    constructor() : this(null, PlaceKey.UNKNOWN, null, emptyList())

    /**
     * A key flag of 0 means a null key. Otherwise the string read must name a PlaceKey constant,
     * or valueOf throws.
     */
    internal constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else PlaceKey.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readInt().let { count ->
            ArrayList<PlaceHumidityDTO>(count).also { list ->
                repeat(count) {
                    list.add(PlaceHumidityDTO.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        if (this.key == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.key.name)
        }
        dest.writeString(this.averageHumidity)
        // With two places this writes 2, then two place records, which the reader consumes through
        // createFromParcel.
        dest.writeInt(this.places.size)
        val source = this.places.iterator()
        while (source.hasNext()) {
            source.next().writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    
    class SectionHumidityCreator : Parcelable.Creator<SectionHumidityDTO> {

        override fun createFromParcel(source: Parcel): SectionHumidityDTO {
            return SectionHumidityDTO(source)
        }

        override fun newArray(size: Int): Array<SectionHumidityDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionHumidityDTO> = SectionHumidityCreator()
    }
}
