package app.magnets

import android.widget.Toast
import com.selvozo.data.dto.ChangeLockStatusRequestDto
import com.selvozo.models.LockStatus
import com.selvozo.ui.start.StartActivity
import kotlin.jvm.internal.Ref

/**
 * Shared action class; [kind] selects the action and [target] is the captured value it works on.
 */
class MultiActionLambda(
    private val kind: Int,
    private val target: Any,
) : () -> Any? {
    /**
     * Any kind other than 0 to 4 shows the toast. That branch needs target to be a StartActivity;
     * a target of the wrong type throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        // Runs the captured retry action
        0 -> { (target as () -> Unit).invoke() }
        1 -> { (target as B.o_2).a.value = B.o_2.a_2.a_3.a }
        // Runs the function held by a captured variable
        2 -> { ((target as Ref.ObjectRef<*>).element as () -> Unit).invoke() }
        // Pending target value, else the one computed from the current offset, else the current value
        3 -> {
            val state = target as androidx.compose.material.o_2
            var value = state.l.value
            if (value == null) {
                val offset = state.j.k()
                val current = state.g
                // If the offset is NaN, the current value is used unchanged.
                value = if (!offset.isNaN()) state.c(offset, 0.0F, current.value) else current.value
            }
            value
        }
        // Marks the requested lock as unlocked
        4 -> {
            val changeReq = target as ChangeLockStatusRequestDto
            app.panel4.LockStatusUpdaterAlt.updateLockStatus(
                changeReq.lockSerial,
                LockStatus.Unlocked,
            )
            // Makes this branch yield Unit whatever updateLockStatus returns.
            Unit
        }
        else -> { Toast.makeText(target as StartActivity, R.string.market_missing_bt, Toast.LENGTH_LONG).show() }
    }
}
