/*
 * Handles phone text input for one region. Digit-only input is validated and the result is stored
 * in validState. The handler is then told the region, the number and whether validation passed,
 * while any other input leaves state and handler untouched.
 */
package app.ui.compose

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import kotlin.Function1
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import permanent.detail.ui.AppAccessPhoneHandler
import app.ui.support.CountryPhoneUtils

class PhoneDigitsChecker(
    val regionCode: String,
    val callback: AppAccessPhoneHandler,
    val validState: MutableState<Int?>,
) : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(phone: String) {
    // Input containing anything but digits is ignored.
    if (TextUtils.isDigitsOnly(phone)) {
        // validState is written before the callback runs, so the handler already sees the new
        // result. A null result counts as invalid and is passed on as false.
        validState.value = CountryPhoneUtils.validatePhoneNumber(regionCode, phone)
        val b: Boolean = validState.value != null
        callback.onChange(regionCode, phone, b)
    }
}
}
