package app.ui.jupiter2

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.selvozo.crow.home.zenvelix.home.ui.ZenveLixFragment
import com.selvozo.tc.ui.panels.PanelListActivity
import extensions.show

/**
 * Shared one-argument callback; [typeArg] selects which action runs on [target].
 */
class PeopleCallbackLambda(
    private val target: Any,
    private val typeArg: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Type 0 needs a ZenveLixFragment target and ignores value. Other types need a
        // PanelListActivity target and a List value, or the casts throw.
        when (typeArg) {
            0 -> {
                val fragment = target as ZenveLixFragment
                // The view model is reset before navigating, and the destination receives an empty
                // Bundle.
                fragment.viewModel.reset()
                fragment.findNavController().navigate(2131297064, Bundle())
            }
            else -> {
                val list = value as List<*>
                val activity = target as PanelListActivity
                val binding = activity.binding
                // An empty list shows the no-systems view and never calls showPanels.
                if (list.isEmpty()) {
                    binding.noSystems.show()
                } else {
                    activity.showPanels(list)
                }
            }
        }
    }
}
