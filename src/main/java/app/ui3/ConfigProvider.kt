package app.ui3

import android.content.res.Resources
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selvozo.configuration.utils.LoginType
import feedback2.Session

/**
 * kind told apart the classes that the shrinker merged into this one. Its supplier of
 * play-services-measurement flags is left out: those measurement internals
 * have no public counterpart.
 */
class ConfigProvider(private val kind: Int) : Session {
  /**
   * Long.MAX_VALUE timestamp, zero events and empty close, reset and flush make this provider
   * inert.
   */
  override fun timestamp() = Long.MAX_VALUE

  override fun close() {}

  override fun reset() {}

  override fun flush() {}

  override fun count(): Int = 0

  /**
   * The start screen signs in through the sign-in service's web page (auth0's universal login).
   */
  val loginType: LoginType
    get() = LoginType.UNIVERSAL_LOGIN
}

/**
 * Makes a BottomSheet dialog open at full screen height.
 */
fun BottomSheetDialog.expandBottomSheet() {
  val behaviour = behavior
  behaviour.skipCollapsed = true
  // Height comes from the system display metrics, so the sheet spans the full device height
  // rather than a window inset size.
  behaviour.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
  behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
  behaviour.setHideable(false)
}
