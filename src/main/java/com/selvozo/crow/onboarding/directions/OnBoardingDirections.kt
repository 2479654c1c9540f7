package com.selvozo.crow.onboarding.directions

/**
 * Closed set of outcomes, so a `when` over it needs no else branch.
 */
internal sealed class OnBoardingDirections {
  data class Save(val smsCode: String) : OnBoardingDirections()
  data class Directions(val value: String) : OnBoardingDirections()
}
