package com.selvozo.crow.account.presentation.ui.password

/** Asks for the password change email; the password screen's only action. */
typealias SubmitPasswordAction = () -> Unit
