package app.ui3

/**
 * A default action that does nothing.
 */
object NoOpAction : () -> Unit {
  /**
   * A shared instance for () -> Unit defaults, so no new lambda is created per use.
   */
  override fun invoke() {}
}
