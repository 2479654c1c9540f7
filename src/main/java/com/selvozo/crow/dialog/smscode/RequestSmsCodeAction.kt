/*
 * Launches onCodeRequestedJob in viewModelScope, so the job is cancelled when the view model is
 * cleared.
 */
package com.selvozo.crow.dialog.smscode

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RequestSmsCodeAction(private val viewModel: SmsCodeViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.onCodeRequestedJob()
        }
    }
}
