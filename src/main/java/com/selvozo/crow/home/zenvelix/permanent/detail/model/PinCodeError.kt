package com.selvozo.crow.home.zenvelix.permanent.detail.model

import android.os.Parcelable
import com.selvozo.crow.R
import kotlinx.parcelize.Parcelize

/**
 * A PIN code that the panel can't take; msg is shown formatted with the code length.
 */
@Parcelize
enum class PinCodeError(val msg: Int) : Parcelable {
    WRONG_LENGTH(R.string.permanent_user_pin_code_length_error)
}
