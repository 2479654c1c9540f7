/*
 * Lists why arming fails: wrong PIN, connection problem, or unknown.
 */
package arming.pin

sealed class PinFailure {
    data object WrongPin : PinFailure()
    data object ConnectionProblem : PinFailure()
    data object Unknown : PinFailure()
}
