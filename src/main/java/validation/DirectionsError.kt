package validation

/**
 * Why typed directions are not taken: [Blank] (which the onboarding accepts as no directions),
 * [TooLong] with the typed length, or [Invalid].
 */
sealed class DirectionsError {
    data object Blank : DirectionsError()

    data class TooLong(val length: Int) : DirectionsError()

    data object Invalid : DirectionsError()
}
