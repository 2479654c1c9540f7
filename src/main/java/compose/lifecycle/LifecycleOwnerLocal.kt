package compose.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.s0_2
import androidx.lifecycle.u0_2

/**
 * Provides the owner for the current composition.
 */
object LifecycleOwnerLocal {
  /**
   * Defaults to null, and a null value makes currentLifecycleOwner fall back to the current view.
   */
  internal val lifecycleOwnerLocal = compositionLocalOf<s0_2?> { null }

  /**
   * The owner provided to the current composition.
   *
   * If none was provided, this falls back to the owner attached to the current view, which may
   * be null.
   */
  val currentLifecycleOwner: s0_2?
    @Composable
    get() = lifecycleOwnerLocal.current
      ?: u0_2.a(LocalView.current)
}
