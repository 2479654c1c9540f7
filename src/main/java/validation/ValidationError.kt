package validation

/**
 * Why a typed value cannot be saved: nothing entered, a value the field does not take, or an
 * error that has no text of its own to show.
 */
sealed interface ValidationError {
    data object Missing : ValidationError

    data object Invalid : ValidationError

    data object Unlabeled : ValidationError
}
