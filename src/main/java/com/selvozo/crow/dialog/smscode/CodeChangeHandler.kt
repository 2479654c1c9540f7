/*
 * Forwards each string it receives, unchanged, to the view model's appendDigit.
 */
package com.selvozo.crow.dialog.smscode

class CodeChangeHandler(private val viewModel: SmsCodeViewModel) : (String) -> Unit {

    override fun invoke(s: String) =
        viewModel.appendDigit(s)
}
