/*
 * Turns a string code into a Save action on the fragment's view model.
 */
package com.selvozo.crow.onboarding.directions

class SmsCodeHandler(
    val fragment: OnBoardingDirectionsFragment,
) : (String) -> Unit {
    override fun invoke(smsCode: String) {
        fragment.viewModel.actionHandler(OnBoardingDirectionsAction.Save(smsCode = smsCode))
    }
}
