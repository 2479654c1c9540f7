package com.selvozo.crow.planned.presentation.ui.fragment

import com.selvozo.crow.planned.presentation.model.AddContactModel

/** Asks for the SMS code before the contact in the form is saved. */
typealias RequireSmsFunction = (AddContactModel) -> Unit
