package app.magnets

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import home.viewmodel.HomeViewModel
import kotlinx.coroutines.launch

/**
 * Click handlers; [kind] selects the handler and [target] is the captured value it works on.
 */
class ClickActionLambda(
    private val kind: Int,
    private val target: Any,
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 or 1 logs out in viewModelScope, so the logout is cancelled with
        // the view model.
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            1 -> (target as MutableState<Boolean>).value = true
            else -> (target as HomeViewModel).viewModelScope.launch { (target).logout() }
        }
    }
}
