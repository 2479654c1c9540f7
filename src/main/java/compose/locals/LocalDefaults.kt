/*
 * Defines a static composition local that holds any value and is null by default.
 */
package compose.locals

import androidx.compose.runtime.staticCompositionLocalOf

object LocalDefaults {
  val defaultLocal = staticCompositionLocalOf<Any?> { null }
}
