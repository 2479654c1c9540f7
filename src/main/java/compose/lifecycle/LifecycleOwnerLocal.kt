package compose.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * Provides the owner for the current composition.
 */
object LifecycleOwnerLocal {
  /**
   * Defaults to null, and a null value makes currentLifecycleOwner fall back to the current view.
   */
  internal val lifecycleOwnerLocal = compositionLocalOf<LifecycleOwner?> { null }

  /**
   * The owner provided to the current composition.
   *
   * If none was provided, this falls back to the owner attached to the current view, which may
   * be null.
   */
  val currentLifecycleOwner: LifecycleOwner?
    @Composable
    get() = lifecycleOwnerLocal.current
      ?: LocalView.current.findViewTreeLifecycleOwner()
}
