/*
 * Describes the navigation action to the connecting loader screen. actionId names the action
 * resource, and arguments packs the four strings into a Bundle under the keys
 * ConnectingLoaderFragmentArgs.fromBundle reads back.
 */
package app.wifi.injection

import android.os.Bundle

import androidx.navigation.NavDirections

import com.selvozo.crow.R

data class NavigateToConnectingLoaderFragmentArgs(
  val smsCode: String,
  val panelId: String,
  val ssid: String,
  val password: String
) : NavDirections {
  override val arguments: Bundle
    get() {
        // A new Bundle is built on each access, so changing a returned Bundle does not affect
        // later reads.
        val result = Bundle()
        result.putString("smsCode", this.smsCode)
        result.putString("panelId", this.panelId)
        result.putString("ssid", this.ssid)
        result.putString("password", this.password)
        return result
    }

  override val actionId: Int
    get() = R.id.navigate_to_ConnectingLoaderFragment

  override fun toString(): String {
    return "NavigateToConnectingLoaderFragment(smsCode=" + smsCode + ", panelId=" +
        panelId + ", ssid=" + ssid + ", password=" + password + ")"
  }
}
