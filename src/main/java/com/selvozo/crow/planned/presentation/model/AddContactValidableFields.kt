/*
 * Identifies the three add-contact form fields subject to validation checks.
 */
package com.selvozo.crow.planned.presentation.model

enum class AddContactValidableFields {
    NAME,
    LAST_NAME,
    MOBILE_PHONE
}
