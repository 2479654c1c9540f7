package app.inbox

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(val function: FalseSupplier) : androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition, FunctionAdapter {
  override fun shouldKeepOnScreen(): Boolean = function()

  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Equal to any KeepOnScreenCondition that is also a FunctionAdapter wrapping the same function; hashCode agrees.
   */
  override fun equals(other: Any?) =
    other is androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition && other is FunctionAdapter && function == other.functionDelegate

  override fun hashCode() = function.hashCode()
}
