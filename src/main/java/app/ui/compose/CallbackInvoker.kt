package app.ui.compose

import app.ui.support.DebounceInvoker

/**
 * Click callback that forwards a [Unit] signal to a [DebounceInvoker].
 */
class CallbackInvoker(
  private val callback: DebounceInvoker,
) : () -> Unit {
  /**
   * Each call forwards exactly one Unit signal to the callback.
   */
  override fun invoke() {
    val signal: Unit = Unit
    callback.invoke(signal)
  }
}
