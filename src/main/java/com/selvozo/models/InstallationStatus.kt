/*
 * Maps installation states to the JSON strings "0" to "3" and lets them travel in a Parcel by
 * constant name.
 */
package com.selvozo.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class InstallationStatus : Parcelable {
    @Json(name = "0") Planned,
    @Json(name = "1") Working,
    @Json(name = "2") CanActivate,
    @Json(name = "3") Active;

    override fun describeContents() = 0
    /**
     * Parcels carry the name, for example "CanActivate" rather than "2", and valueOf throws on an
     * unknown name, so renaming a constant breaks reading such parcels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField @Suppress("unused") val CREATOR = object :
            Parcelable.Creator<InstallationStatus> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<InstallationStatus?>(size)
        }
    }
}
