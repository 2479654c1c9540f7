/*
 * Dispatches one-argument callbacks by an integer kind. The kinds fill or hide the panel screen's
 * top bar, push a screen state into a holder, run a task on a view's handler thread, react to a
 * Wi-Fi settings API result, or compare a tab with a stored value. Only the last kind returns
 * something other than Unit, a Boolean.
 */
package app.panel2

import X.q0_2
import android.os.Looper
import androidx.core.os.bundleOf
import com.selvozo.models.error.ApiError
import com.selvozo.tc.R
import com.selvozo.tc.ui.home.panel.PanelFragment
import com.selvozo.tc.ui.settings.wifi.WifiSettingsFragment
import extensions.hide
import extensions.show
import result.ApiResult
import state.ScreenState
import z.j0_2

// One-argument fragment callbacks selected by kind; the last kind yields a Boolean.
class FragmentLambda(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {

        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val it = p1 as List<Nothing>?
                val fragment = target as PanelFragment
                // A non-empty list shows the top bar and fills it. A null or empty list hides the
                // bar, switches the background colour and navigates to the onboarding result
                // screen with the no-devices message.
                if (!it.isNullOrEmpty()) {
                    fragment.binding.topBar.show()
                    fragment.binding.container.setBackgroundColor(
                        q1.a_2.b_2.a(
                            fragment.k0(),
                            R.color.fragment_background
                        )
                    )
                    fragment.binding.topBar.setList(it)
                } else {
                    fragment.binding.topBar.hide()
                    fragment.binding.container.setBackgroundColor(
                        q1.a_2.b_2.a(
                            fragment.k0(),
                            R.color.major
                        )
                    )
                    fragment.setupNavigation(
                        R.id.onBoardingSuccessFragment,
                        bundleOf("com.selvozo.intent.extra.message" to R.string.err_panel_have_no_devices)
                    )
                }
                return Unit
            }
            1 -> {
                val event = p1 as ScreenState
                @Suppress("UNCHECKED_CAST")
                (target as q0_2<ScreenState>).setValue(event)
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val task = p1 as () -> Unit
                val view = target as d1.C_2
                // Runs at once on the view's handler thread, otherwise posts to it.
                if (view.handler?.looper == Looper.myLooper()) {
                    task()
                } else {
                    // With no handler the post is skipped. A calling thread with no looper matches
                    // the null handler looper, so there the task runs directly.
                    view.handler?.post { task() }
                }
                return Unit
            }
            3 -> {
                val fragment = target as WifiSettingsFragment
                // Success reloads the Wi-Fi list. Anything else must be an ApiResult.Failure whose
                // value is an ApiError; that error is shown before the list visibility is updated.
                when (val result = p1!!) {
                    is ApiResult.Success<*> -> {
                        fragment.loadWifis()
                    }
                    else -> {
                        fragment.showApiError((result as ApiResult.Failure<*>).value as ApiError)
                        fragment.updateListVisibility()
                    }
                }
                return Unit
            }
            else -> {
                // Returns true only when the tab is not equal to the current value of d on the
                // target, so a matching tab yields false.
                val tab = p1
                val predication =
                    tab == (target as j0_2).d.value
                return !predication
            }
        }
    }
}
