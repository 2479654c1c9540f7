/*
 * Load states of a lock item, parcelable so they travel with the model.
 */
package com.selvozo.crow.locks.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LockItemModelStatus : Parcelable {
    LOADING,
    FINISHED,
    CANCELLED,
    UNKNOWN
}
