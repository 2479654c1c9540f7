/*
 * Handles a result callback whose work depends on kind. For kind 0 it takes the submitted SMS
 * code, tracks a save event and starts adding the user on the fragment's view model.
 */
package permanent.detail.ui

import androidx.compose.material3.A4_2
import androidx.lifecycle.viewModelScope
import com.selvozo.crow.home.zenvelix.permanent.detail.JupiterPermanentUserFragment
import com.selvozo.trackingutils.PermanentUserEvent
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

// kind 0 handles a submitted SMS code on a fragment; any other kind acts on an A4_2 receiver
class SmsCodeSubmitHandler(
    private val receiver: Any,
    private val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // A result that is not a String, or a receiver of another type, makes these casts
                // throw.
                val code = result as String
                val fragment = receiver as JupiterPermanentUserFragment
                val viewModel = fragment.viewModel
                viewModel.trackingUtil.track(PermanentUserEvent.Adding.Save)
                // viewModelScope ties the add coroutine to the view model's lifetime. Tracking
                // runs first, so the save event is recorded even if adding fails.
                viewModel.viewModelScope.launch(block = AddUserCoroutine(viewModel, code, null))
            }
            else -> (receiver as A4_2).b(1)
        }
    }
}
