/*
 * Parcelable holder of text messages keyed by Int, where values may be null.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WarningMsg(val msg: MutableMap<Int,String?>): Parcelable
