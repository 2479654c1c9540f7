/*
 * Bundles three no-argument actions, picked by kind, each reading its inputs from first and
 * second. They restore an autolock toggle from a lock model, set a login checkpoint before
 * navigating away from a settings fragment, or close a menu.
 */
package app.locks.config

import androidx.compose.foundation.text.selection.U_2
import androidx.compose.runtime.MutableState
import app.base.BaseFragment
import app.base.CheckpointSource
import app.menu.MenuState
import com.selvozo.crow.locks.domain.model.LockItemModel
import com.selvozo.models.MainFragment
import com.selvozo.tc.ui.home.settings.SettingsFragment
import com.selvozo.tc.ui.settings.DirectionsFragment

// [kind] picks which of the bundled callbacks runs.
internal class LockSettingsAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {

    override fun invoke() {
        // The casts depend on kind. Kind 0 expects a LockItemModel and a Boolean state, kind 1 a
        // SettingsFragment and a CheckpointSource, and any other kind a MenuState as first. A
        // mismatched pair throws ClassCastException.
        when (kind) {
            0 -> {
                // Puts the toggle back to the lock's current autolock setting.
                val autolockEnabled = (first as LockItemModel).autolockEnabled
                @Suppress("UNCHECKED_CAST")
                (second as MutableState<Boolean>).value = autolockEnabled
            }
            1 -> {
                val fragment: BaseFragment = first as SettingsFragment
                val login = fragment.login
                login.setCheckpoint(second as CheckpointSource, MainFragment.Settings, 2131952152)
                BaseFragment.navigateTo(fragment, DirectionsFragment::class.java)
            }
            else -> {
                (second as U_2).l()
                (first as MenuState).status.value = MenuState.Status.Closed
            }
        }
    }
}
