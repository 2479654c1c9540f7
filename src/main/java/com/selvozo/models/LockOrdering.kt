package com.selvozo.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The order the user gave the panel's locks in the lock settings; null until one is saved. */
@Parcelize
data class LockOrdering(
    val lockList: List<Lock>?,
) : Parcelable
