/*
 * Runs one of five callbacks picked by kind, casting target to the type its branch expects. A
 * target of the wrong type throws ClassCastException at invoke time.
 */
package app.snapshot

import android.content.Intent
import app.ui.PendingAction
import com.selvozo.crow.home.products.cameras.displaysnapshot.SnapshotViewModel
import com.selvozo.crow.home.products.cameras.displaysnapshot.UiEvent
import com.selvozo.tc.ui.home.panel.ErrorPanelFragment
import com.selvozo.tc.ui.panels.PanelListActivity
import kotlin.jvm.internal.Lambda

// Shared implementation of several no-argument callbacks, selected by kind
class NavigationLambda(
    private val target: Any?,
    private val kind: Int,
) : Lambda<Any>(0), Function0<Any> {

    override operator fun invoke(): Any {
        // Any kind other than 0 to 3, negative values included, falls through to the PendingAction
        // branch.
        when (kind) {
            // Posts NavigateBack by writing it into the view model's uiEvent value.
            0 -> {
                (target as SnapshotViewModel).uiEvent.value = UiEvent.NavigateBack
                return Unit
            }

            // Opens the panel list with request code 1 and passes 0, 0 to
            // overridePendingTransition to turn off the transition animation. With no attached
            // activity, both steps are skipped.
            1 -> {
                val activity = (target as ErrorPanelFragment).activity
                if (activity != null) {
                    val intent = Intent(activity, PanelListActivity::class.java)
                    activity.startActivityForResult(intent, 1)
                }

                activity?.overridePendingTransition(0, 0)
                return Unit
            }

            2 -> {
                (target as Function0<*>).invoke()
                return Unit
            }

            // Makes the same call as kind 2 but returns true instead of Unit.
            3 -> {
                (target as Function0<*>).invoke()
                return true
            }

            else -> {
                (target as PendingAction).invoke()
                return Unit
            }
        }
    }

}
