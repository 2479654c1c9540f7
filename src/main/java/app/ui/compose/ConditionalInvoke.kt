package app.ui.compose

/**
 * Invokes [callback] only when [enabled] is true.
 */
class ConditionalInvoke(
  private val callback: () -> Unit,
  private val enabled: Boolean
) : () -> Unit {
  /**
   * enabled is fixed at construction; a new instance is needed to change it.
   */
  override fun invoke() {
    if (enabled) {
      callback()
    }
  }
}
