/*
 * Form state for adding a contact: field values, validation errors, loading flag and failure.
 */
package com.selvozo.crow.planned.presentation.model

data class AddContactModel(
    val name: String = "",
    val lastName: String = "",
    val prefix: String = "",
    val mobilePhone: String = "",
    var errors: ContactValidationErrors? = null,
    val showLoading: Boolean = false,
    val failure: AddContactError? = null
)
