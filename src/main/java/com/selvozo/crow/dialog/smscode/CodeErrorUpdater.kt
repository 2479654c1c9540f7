/*
 * Clears the error of a code-entry state by putting in SmsCodeOk while it keeps the code and
 * loading flag; any other state is left as it is.
 */
package com.selvozo.crow.dialog.smscode

import kotlinx.coroutines.flow.update

class CodeErrorUpdater(private val viewModel: SmsCodeViewModel) : () -> Unit {

    /**
     * update reruns the lambda if stateFlow changed in the meantime, so a concurrent write is not
     * lost.
     */
    override fun invoke() =
        viewModel.stateFlow.update { state ->
            when (state) {
                is SmsCodeViewModel.UiState.EnterCodeState ->
                    SmsCodeViewModel.UiState.EnterCodeState(
                        state.code,
                        state.loading,
                        SmsCodeViewModel.SmsCodeError2.SmsCodeOk
                    )
                else -> state
            }
        }
}
