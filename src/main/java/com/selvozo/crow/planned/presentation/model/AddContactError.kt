/*
 * Failures the add-contact screen can show, each tied to a string resource.
 */
package com.selvozo.crow.planned.presentation.model

import androidx.annotation.StringRes
import com.selvozo.crow.R

enum class AddContactError(@StringRes val value: Int) {
    GENERIC_ERROR(R.string.generic_error),
    PHONE_INVALID_COUNTRY(R.string.add_contact_mobile_phone_invalid_country)
}
