package app.humidity

import android.os.Parcel
import android.os.Parcelable

import com.selvozo.models.lanredex.PlaceKey

import java.util.ArrayList

data class SectionHumidity(
    val name: String?,
    val key: PlaceKey?,
    val averageHumidity: String?,
    val places: List<PlaceHumidity>
) : Parcelable   {

    /**
     * The no-argument form defaults the key to PlaceKey.UNKNOWN rather than null.
     */
    constructor() : this(null, PlaceKey.UNKNOWN, null, emptyList())

    /**
     * Fields are read in exactly the order writeToParcel writes them: name, key flag and name,
     * average, count, places. Changing one side alone corrupts every later field.
     */
    internal constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else PlaceKey.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readInt().let { count ->
            ArrayList<PlaceHumidity>(count).also { list ->
                repeat(count) {
                    list.add(PlaceHumidity.CREATOR.createFromParcel(parcel))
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
        // The count comes before the places so the reader knows how many to read back.
        dest.writeInt(this.places.size)
        val source = this.places.iterator()
        while (source.hasNext()) {
            source.next().writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    
    class SectionHumidityCreator : Parcelable.Creator<SectionHumidity> {

        override fun createFromParcel(source: Parcel): SectionHumidity {
            return SectionHumidity(source)
        }

        override fun newArray(size: Int): Array<SectionHumidity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionHumidity> = SectionHumidityCreator()
    }
}
