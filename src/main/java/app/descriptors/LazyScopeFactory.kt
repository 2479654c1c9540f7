/*
 * Packs several unrelated zero-argument actions into one Function0. The integer kind fixed at
 * construction picks the action, and each branch casts target to the type that action expects, so
 * a target of the wrong type fails with ClassCastException only when invoked. LazyScopeHolder
 * creates it with kind 0, so the storage manager's lazy value calls back into the holder's
 * scopeFactory with the holder's own refiner.
 */
package app.descriptors

import androidx.compose.foundation.text.selection.U_2
import android.view.inputmethod.BaseInputConnection
import androidx.compose.runtime.MutableState
import com.selvozo.models.temperaturealert.TemperatureAlert
import java.util.UUID
import temperature.TemperatureAlertStore

class LazyScopeFactory(target: Any, kind: Int) : Function0<Any> {
    private val kind: Int = kind
    private val target: Any = target
    override fun invoke(): Any {
        // Kinds 0 to 5 have their own branches; any other value, negative included, runs target as
        // a Function0 and returns Unit.
        when (this.kind) {
            0 -> {
                val holder = this.target as LazyScopeHolder<*>
                // Uses the refiner stored in the holder, not one passed to getScope.
                return holder.scopeFactory(holder.kotlinTypeRefiner)
            }
            1 -> {
                (target as U_2).d()
                return true
            }
            2 -> {
                return BaseInputConnection((target as P.n0_2).a, false)
            }
            3 -> {
                val storage = this.target as Q1.d_2
                val path = storage.c.invoke() as xg.B_2
                // The path is accepted only when this check does not return -1; otherwise the
                // branch throws, with both the producer and the path in the message.
                if (yg.c_2.a(path) != -1) {
                    return xg.B_2.a_2.a(path.s.y(), true)
                }
                throw IllegalStateException(("OkioStorage requires absolute paths, but did not get an absolute path from producePath = " + storage.c + ", instead got " + path).toString())
            }
            4 -> {
                (target as MutableState<Boolean>).value = false
                return Unit
            }
            5 -> {
                val alerts: Collection<TemperatureAlert> = TemperatureAlertStore.alerts
                val uuid = UUID.randomUUID().toString()
                // Builds a new collection: the stored alerts plus a copy of target given a fresh
                // random UUID. The store's own collection is not changed here.
                return alerts.plus((target as TemperatureAlert).copy(uuid))
            }
            else -> {
                (target as Function0<*>).invoke()
                return Unit
            }
        }
    }
}
