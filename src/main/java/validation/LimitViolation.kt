package validation

/**
 * Why a count of items of some kind (type) breaks the limits set for that kind.
 */
sealed interface LimitViolation<out T> {

    /** count lies outside min..max. */
    data class OutOfRange<out T>(val min: Int, val max: Int, val count: Int, val type: T) : LimitViolation<T>
}
