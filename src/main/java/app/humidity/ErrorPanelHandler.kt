/*
 * Groups four one-argument callbacks in one Function1 and picks among them by kind, casting the
 * stored target and the incoming item in each branch. Kind 0 answers a Boolean key match. The
 * other kinds return Unit after updating a loader, starting work or calling a helper.
 */
package app.humidity

import account.ui.AccountOperationResult
import account.ui.AccountOperationResult.Success

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import com.selvozo.commons.views.Loader
import com.selvozo.crow.account.presentation.ui.home.AccountHomeFragment
import com.selvozo.models.lanredex.SectionHumidityDTO
import com.selvozo.tc.ui.home.panel.ErrorPanelFragment

import app.views.ViewUtils
import app.executors.ExecutorPool

internal class ErrorPanelHandler(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(item: Any?): Any? {
        when (kind) {
            0 -> {
                val dto = item as SectionHumidityDTO
                // Compares keys with ==, so two sections whose keys are both null also match.
                // ToggleSectionAction uses this branch to find the entries it removes.
                return dto.key == (target as SectionHumidityDTO).key
            }

            1 -> {
                val isLoading = item as Boolean
                val loadingView: Loader = (target as ErrorPanelFragment).binding.panelErrorLoader
                ViewUtils.setLoading(loadingView, isLoading)
                return Unit
            }

            2 -> {
                val result = item as AccountOperationResult
                val accountHomeFragment = target as AccountHomeFragment
                if (result is Success) {
                    // Work starts only for a Success result while the fragment still has a
                    // context. Other results, or a fragment with no context, do nothing.
                    accountHomeFragment.context?.let { context ->
                        ExecutorPool.execute(context)
                    }
                }
                return Unit
            }

            else -> {
                val status = item as SemanticsPropertyReceiver
                val scheduler = target as f1.v_2
                f1.x_2.a(status, scheduler)
                return Unit
            }
        }
    }
}
