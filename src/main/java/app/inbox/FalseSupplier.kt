/*
 * Zero-argument function object that always returns false, as a singleton.
 */
package app.inbox

object FalseSupplier : () -> Boolean {
  override fun invoke(): Boolean = false
}
