package panelstatus

/**
 * A reason the arming check did not pass.
 */
interface CheckFailure

/**
 * A reason a use case of the arming check failed.
 */
sealed interface UseCaseFailure
