/*
 * Parcels a range as two ints, first then last; create reads them back in the same order.
 */
package com.selvozo.crow.home.people.models

import android.os.Parcel

object IntRangeParceler {

    fun IntRange.write(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.first)
        parcel.writeInt(this.last)
    }

    fun create(parcel: Parcel): IntRange {
        return IntRange(parcel.readInt(), parcel.readInt())
    }
}
