package app.inbox

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(val function: FalseSupplier) : t2.b_2.a_2, FunctionAdapter {
  override fun a(): Boolean = function()

  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Equal to any a_2 that is also a FunctionAdapter wrapping the same function; hashCode agrees.
   */
  override fun equals(other: Any?) =
    other is t2.b_2.a_2 && other is FunctionAdapter && function == other.functionDelegate

  override fun hashCode() = function.hashCode()
}
