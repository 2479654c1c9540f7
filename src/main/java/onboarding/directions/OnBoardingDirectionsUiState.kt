package onboarding.directions

import arrow.core.Either
import arrow.core.NonEmptyList
import validation.DirectionsError
import validation.ValidDirections

/**
 * The directions as last validated: their errors, or the directions that passed.
 */
internal data class OnBoardingDirectionsUiState(
  val directions: Either<NonEmptyList<DirectionsError>, ValidDirections>
)
