/*
 * Outcome of the SMS code dialog, Parcelable so it can travel in a fragment result Bundle; a
 * missing result is read as Failure.
 */
package com.selvozo.crow.dialog.smscode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

public sealed class SmsCodeResult : Parcelable {

    @Parcelize
    public data class Success(
        public val smsCode: String
    ) : SmsCodeResult()

    @Parcelize
    public data object Cancelled : SmsCodeResult()

    @Parcelize
    public data object Failure : SmsCodeResult()
}
