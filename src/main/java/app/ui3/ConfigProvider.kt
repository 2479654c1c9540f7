package app.ui3

import android.content.res.Resources
import app.events.Closeable
import com.google.android.gms.internal.measurement.J5_2
import com.google.android.gms.internal.measurement.K5_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.measurement.internal.J_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * kind picks the source read by b(): 3 selects one, any other value the other.
 */
class ConfigProvider(private val kind: Int) : Closeable, J_2 {
  /**
   * Long.MAX_VALUE timestamp, zero events and empty close, reset and flush make this provider
   * inert apart from b().
   */
  override fun timestamp() = Long.MAX_VALUE

  override fun close() {}

  override fun reset() {}

  override fun flush() {}

  override fun b(): Any? {
    return when (kind) {
      3 -> (h4_2.t.get() as g4_2).V()
      else -> (K5_2.t.get() as J5_2).a()
    }
  }

  override fun getEventCount(): Int = 0

  companion object {
    /**
     * Makes a BottomSheet dialog open at full screen height.
     */
    fun BottomSheetDialog.expandBottomSheet() {
      val behaviour = behavior
      behaviour.b0 = true
      // Height comes from the system display metrics, so the sheet spans the full device height
      // rather than a window inset size.
      behaviour.H(Resources.getSystem().displayMetrics.heightPixels)
      behaviour.I(BottomSheetBehavior.STATE_EXPANDED)
      behaviour.G(false)
    }
  }
}
