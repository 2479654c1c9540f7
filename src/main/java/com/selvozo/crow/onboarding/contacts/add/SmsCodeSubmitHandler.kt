/*
 * Wraps each entered SMS code in an SmsCodeEntered event for the fragment's view model.
 */
package com.selvozo.crow.onboarding.contacts.add

internal class SmsCodeSubmitHandler(
    private val fragment: OnBoardingAddContactDialogFragment,
) : Function1<String, Unit> {

    override fun invoke(smsCode: String) {
        fragment.viewModel.actionListener.invoke(
            OnBoardingAddContactEvent.SmsCodeEntered(smsCode),
        )
    }
}
