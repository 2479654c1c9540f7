/*
 * One function object whose kind picks the action run on target. Each branch casts target to the
 * type it expects, so a kind paired with the wrong target fails with a ClassCastException. Kinds
 * 0, 3, 4 and the fallback return Unit, kind 1 returns a Boolean and kind 2 returns a Float.
 */
package app.automation.ui

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.selvozo.data.dto.ChangeLockStatusRequestDto
import com.selvozo.models.LockStatus
import com.selvozo.ui.start.StartActivity
import focus.FocusNode
import java.util.regex.Pattern
import locks.setLockStatus

/** Several unrelated lambdas in one class; [kind] selects the one that runs on [target]. */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(private val target: Any?, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (target as () -> Unit).invoke()
                Unit
            }
            1 -> {
                // A name is valid with 1 to 40 characters, no symbol characters and not only blanks.
                val name = target as MutableState<String>
                var valid = true
                val length = name.value.length
                // Example: 41 characters fail the range test; three spaces pass the range test but
                // trim to empty and are rejected.
                if (1 <= length && length < 41) {
                    // \p{So} matches "other symbol" characters such as most emoji; one such
                    // character is enough to reject the name.
                    if (Pattern.compile("\\p{So}+", Pattern.CASE_INSENSITIVE).matcher(name.value).find()
                        || name.value.trim().length <= 0
                    ) {
                        valid = false
                    }
                } else {
                    valid = false
                }
                valid
            }
            2 -> {
                val state = target as androidx.compose.material.o_2<Any?>
                // The result is (e() - start) / distance, clamped to 0..1. Example: start 0, end
                // 200 and e() 50 give 0.25.
                val start = state.d().d(state.g.value)
                val distance = state.d().d(state.i.value) - start
                val abs = Math.abs(distance)
                var progress = 1.0f
                // A NaN or near-zero distance would make the division meaningless, so progress
                // stays 1.
                if (!abs.isNaN() && abs > 1e-06f) {
                    val fraction = (state.e() - start) / distance
                    // Fractions below 1e-6 snap to 0 and those above 0.999999 stay 1, so the
                    // result never leaves 0..1.
                    if (fraction < 1e-06f) {
                        progress = 0.0f
                    } else if (!(fraction > 0.999999f)) {
                        progress = fraction
                    }
                }
                progress
            }
            3 -> {
                val dto = target as ChangeLockStatusRequestDto
                // Marks the lock named by the request's serial as Unlocked.
                setLockStatus(dto.lockSerial, LockStatus.Unlocked)
                Unit
            }
            4 -> {
                (target as FocusNode).invalidate()
                Unit
            }
            else -> {
                // Every kind other than 0 to 4 lands here and shows a long toast on the activity.
                val activity = target as StartActivity
                Toast.makeText(activity, 2131953442, Toast.LENGTH_LONG).show()
                Unit
            }
        }
    }
}
