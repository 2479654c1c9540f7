/*
 * Turns a kind code and two captured objects into a callback with a result: kind 0 hands the alert
 * to AlertActions with false, kind 1 may close a drawer and yields true, and other kinds pick one
 * of two d_2 paths from a flag and yield Unit.
 */
package app.temperature.details

import X.q0_2
import androidx.compose.material.DrawerValue
import androidx.compose.material.DrawerState
import com.airbnb.android.showkase.models.ShowkaseCurrentScreen
import com.selvozo.models.temperaturealert.TemperatureAlert
import showkase.browser.c_2
import showkase.browser.d_2
import i3.k0_2
import i3.n_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import p2.F_2

class AlertEditHandlerLow(
    private val kind: Int,
    private val first: Any,
    private val second: Any?
) : (() -> Any) {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val alerts = first as AlertActions
                val alert = second as TemperatureAlert
                // This matches AlertEditHandler's kind 0 except for the flag, so the two handlers
                // differ only in the boolean passed with the same alert.
                alerts.invoke(false, alert)
                return Unit

            }
            1 -> {
                val drawerState = first as DrawerState
                // Closes the drawer only when the state change to Closed is confirmed
                if (drawerState.a.d(DrawerValue.Closed)) {
                    val scope = second as CoroutineScope
                    // close() suspends, so it runs in a coroutine on the given scope, and invoke
                    // returns true without waiting for the drawer to finish closing.
                    scope.launch {
                        drawerState.close()
                    }
                }
                return true

            }
            else -> {
                val metadata = first as q0_2
                if ((metadata.value as c_2).e) {
                    d_2.b(metadata)
                } else {
                    d_2.c(metadata, k0_2.s)
                    val currentScreen = ShowkaseCurrentScreen.COMPONENTS_IN_A_GROUP
                    // The second object is cast to F_2 only on this branch, so when the flag is
                    // true it is never read or checked.
                    n_2.m(second as F_2, currentScreen)
                }
                return Unit
            }
        }
    }
}
