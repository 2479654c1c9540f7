/*
 * Parcelable form state for a user's system access: whether it is granted, the PIN, its length and
 * any PIN error.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SystemAccess(
    val hasSystemAccess: Boolean = true,
    val pinCode: String? = null,
    val codeLength: Int = 4,
    val pinCodeError: PinCodeError? = null
) : Parcelable
