/*
 * Optional string resource id per add-contact field, each null unless set.
 */
package com.selvozo.crow.planned.presentation.model

import androidx.annotation.StringRes

data class ContactValidationErrors(
    @StringRes val nameError: Int? = null,
    @StringRes val lastNameError: Int? = null,
    @StringRes val mobilePhoneError: Int? = null
)
