/*
 * Outcome of the country picker: a chosen region, or Failure when none arrived.
 */
package com.selvozo.crow.dialog.countrycode

import app.phone.PhoneNumberHelper.Region

sealed class PickerResult {
    data class Success(
        val region: Region
    ) : PickerResult()

    data object Failure : PickerResult()
}
