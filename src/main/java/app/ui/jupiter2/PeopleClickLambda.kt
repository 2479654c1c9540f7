package app.ui.jupiter2

import androidx.compose.runtime.MutableState
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.selvozo.crow.home.zenvelix.home.ui.ZenveLixFragment

/**
 * Shared no-argument callback; [typeArg] selects which action runs on [target].
 */
class PeopleClickLambda(
    private val target: Any,
    private val typeArg: Int
) : () -> Unit {
    override fun invoke() {
        // Type 0 needs a ZenveLixFragment target; any other type needs a
        // MutableState<Boolean>. A mismatched target fails the cast only when invoked.
        when (typeArg) {
            0 -> {
                (target as ZenveLixFragment).findNavController().navigate(ActionOnlyNavDirections(2131297087))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<Boolean>
                state.value = !state.value
            }
        }
    }
}
