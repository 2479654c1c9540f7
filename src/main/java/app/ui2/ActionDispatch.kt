/*
 * Wraps one of several parameterless actions in a single function object. kind picks the branch,
 * and target and payload are cast to the types that branch expects, so a mismatched pair fails
 * with ClassCastException only when invoked. Every branch returns Unit except kind 1, which
 * returns a Boolean.
 */
package app.ui2

import J.x_2
import X.q0_2
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.compose.material3.internal.I_2
import com.selvozo.data.dto.TemperatureOrderingDto
import app.alarm.compose.ArmStateDispatcher
import navigation.JupiterNavigationBarItem
import app.ui.support.CountryPhone
import evdavo.SmartPlugItemModel

// Runs one of several unrelated actions chosen by [kind]
class ActionDispatch(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : () -> Any? {

    /**
     * Fixes kind 3, so invoke hands ordering to onOrderSelected.
     */
    constructor(
        onOrderSelected: (TemperatureOrderingDto) -> Unit,
        ordering: TemperatureOrderingDto,
    ) : this(3, onOrderSelected, ordering)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Writes a fixed key string into target's value, then passes the same key to the
                // handler, which stores it on the view model and sends a PlayChime effect.
                val s = arrayOf("CHIME_SOUND_KEY_1")[0]
                (target as q0_2<String?>).value = s
                (payload as ChimeSoundKeyHandler).invoke(s)
                Unit
            }
            1 -> {
                val i = target as J.b_2
                val s = payload as Mf.c_2
                // Returns false without calling Hf.e_2.c when i.b() is false; otherwise it makes
                // the call and returns true.
                if (!i.b()) return false
                Hf.e_2.c(s, null, null, x_2(i, null), 3)
                true
            }
            2 -> {
                val s = payload as SmartPlugItemModel
                (target as (SmartPlugItemModel) -> Unit).invoke(s)
                Unit
            }
            3 -> {
                val s = payload as TemperatureOrderingDto
                (target as (TemperatureOrderingDto) -> Unit).invoke(s)
                Unit
            }
            4 -> {
                // The calling code gets a "+" prefix before it is passed on.
                val s = "+" + (payload as CountryPhone).callingCode
                (target as ArmStateDispatcher).invoke(s)
                Unit
            }
            5 -> {
                // Removes the listeners from the AccessibilityManager: s itself always, s.t only
                // when it is non-null, and s.u only when it is non-null on API 33 or later.
                val s = target as I_2
                val t = payload as AccessibilityManager
                t.removeAccessibilityStateChangeListener(s)
                val touchListener = s.t
                if (touchListener != null) {
                    t.removeTouchExplorationStateChangeListener(touchListener)
                }
                // The SDK check keeps the I_2.a_2.b call off devices below API 33.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = s.u
                    if (servicesListener != null) {
                        I_2.a_2.b(t, servicesListener)
                    }
                }
                Unit
            }
            else -> {
                // Any kind outside 0 to 5 passes the navigation item's id to target.
                val s = (payload as JupiterNavigationBarItem).id
                (target as (Int?) -> Unit).invoke(s)
                Unit
            }
        }
    }
}
