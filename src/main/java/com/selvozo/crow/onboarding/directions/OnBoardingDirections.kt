/*
 * Sealed set of two actions: a save carrying an SMS code, and a directions value.
 */
package com.selvozo.crow.onboarding.directions

internal sealed class OnBoardingDirectionsAction {
  data class Save(val smsCode: String) : OnBoardingDirectionsAction()
  data class Directions(val value: String) : OnBoardingDirectionsAction()
}
