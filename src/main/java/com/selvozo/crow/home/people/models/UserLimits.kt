/*
 * Holds three integer ranges, for residents, neighbours and emergency, and lets them travel in a
 * Parcel. writeToParcel writes each range through IntRangeParceler, and the Creator reads them
 * back into a new instance.
 */
package com.selvozo.crow.home.people.models

import android.os.Parcel
import android.os.Parcelable

class UserLimits(val residents: IntRange, val neighbours: IntRange, val emergency: IntRange) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLimits> = Creator()
    }

    class Creator : Parcelable.Creator<UserLimits> {

        /**
         * Reads the three ranges in the same order that writeToParcel writes them. Changing the
         * order on either side would silently swap residents, neighbours and emergency.
         */
        override fun createFromParcel(parcel: Parcel): UserLimits = UserLimits(IntRangeParceler.create(parcel), IntRangeParceler.create(parcel), IntRangeParceler.create(parcel))

        override fun newArray(size: Int): Array<UserLimits?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserLimits) return false

        if (residents != other.residents) return false
        if (neighbours != other.neighbours) return false
        if (emergency != other.emergency) return false

        return true
    }

    /**
     * Combines the hashes of the same three fields that equals compares, so equal limits always
     * give equal hashes.
     */
    override fun hashCode(): Int {
        var result = residents.hashCode()
        result = 31 * result + neighbours.hashCode()
        result = 31 * result + emergency.hashCode()
        return result
    }

    override fun toString(): String =
        "UserLimits(residents=$residents, neighbours=$neighbours, emergency=$emergency)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        IntRangeParceler.run {
            residents.write(out, flags)
            neighbours.write(out, flags)
            emergency.write(out, flags)
        }
    }
}
