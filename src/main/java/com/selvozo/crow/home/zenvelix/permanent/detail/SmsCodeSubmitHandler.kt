package com.selvozo.crow.home.zenvelix.permanent.detail

/**
 * sms code submitted
 */
class SmsCodeSubmitHandler(
    private val viewModel: PermanentUserDetailViewModel
) : (String) -> Unit {    // submit sms code

    /**
     * Always uses saveEditedData, never the separate pin code path.
     */
    override fun invoke(code: String) {
        viewModel.saveEditedData(smsCode = code)
    }
}
