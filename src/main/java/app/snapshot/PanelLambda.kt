/*
 * Runs one of eight callbacks picked by kind, casting target to the type its branch expects. Each
 * branch returns either Unit or a computed value, and a target of the wrong type throws
 * ClassCastException.
 */
package app.snapshot

import X.q0_2
import android.content.Intent
import androidx.compose.material3.internal.z_2
import com.selvozo.crow.home.products.cameras.displaysnapshot.SnapshotViewModel
import com.selvozo.crow.home.products.cameras.displaysnapshot.UiEvent
import com.selvozo.tc.ui.account.AccountActivity
import com.selvozo.tc.ui.home.panel.ErrorPanelFragment
import d1.C_2
import kotlin.jvm.internal.Lambda

// Shared implementation of several no-argument callbacks, selected by kind
class PanelLambda(
    private val target: Any?,
    private val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override operator fun invoke(): Any? {
        // Kinds above 6, and negative kinds, fall to the else branch, which treats target as an
        // array.
        when (kind) {
            0 -> {
                val viewModel = target as SnapshotViewModel
                // The navigation event is overwritten right after being set, so uiEvent holds None
                // once this call returns.
                viewModel.uiEvent.value = UiEvent.NavigateToFullScreenImage(viewModel.imageId)
                viewModel.uiEvent.value = UiEvent.None
                return Unit
            }

            // Starts AccountActivity with request code 1. Nothing happens if the fragment has no
            // activity.
            1 -> {
                val activity = (target as ErrorPanelFragment).activity
                if (activity != null) {
                    activity.startActivityForResult(Intent(activity, AccountActivity::class.java), 1)
                }
                return Unit
            }

            2 -> {
                (target as q0_2).value = false
                return Unit
            }

            3 -> {
                // Returns a new p0.c_2 built from field a of the value held in t, rather than the
                // held instance.
                val offset = ((target as z.m_2).t.value as p0.c_2).a
                return p0.c_2(offset)
            }

            4 -> {
                val state = target as z_2
                // A non-null l.value is returned as is. Otherwise the result is g.value, run
                // through state.c with j.k() as the first argument unless that value is NaN.
                var value: Any? = state.l.value
                if (value == null) {
                    val offset = state.j.k()
                    val g = state.g
                    value = if (!offset.isNaN()) {
                        state.c(offset, 0.0f, g.value)
                    } else {
                        g.value
                    }
                }
                return value
            }

            5 -> {
                val popup = target as C_2
                val coordinates = C_2.i(popup)
                // The result is true only when C_2.i returns non-null, G() on that result is true,
                // and popupContentSize is also non-null.
                return (if (coordinates != null && coordinates.G()) coordinates else null) != null &&
                    popup.popupContentSize != null
            }

            6 -> {
                (target as j.e_2).finish()
                return Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                return B8.b_2.k(target as Array<Any?>)
            }
        }
    }

}
