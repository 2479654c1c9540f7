/*
 * Puts focus on the first code field only for WrongCodeError; other states do nothing.
 */
package com.selvozo.crow.dialog.smscode

import androidx.compose.ui.focus.FocusRequester

private fun SmsEnterCodeEffect( state: SmsCodeViewModel.SmsCodeError2, actions: List<FocusRequester> ) {
    if( state == SmsCodeViewModel.SmsCodeError2.WrongCodeError ) {
        actions[0].requestFocus()
    }
}
