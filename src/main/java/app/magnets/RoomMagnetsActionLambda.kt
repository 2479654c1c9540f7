/*
 * Packs several one-argument actions into one callable type, chosen by an integer kind. invoke
 * casts the untyped target and payload back by kind, so they must match it. Only the last branch
 * reads the argument; the others ignore it.
 */
package app.magnets

import androidx.lifecycle.viewModelScope
import com.selvozo.crow.dialog.dalsatro.DalsaTro
import com.selvozo.crow.dialog.dalsatro.DalsaTroDialogFragment
import com.selvozo.crow.home.settings.location.LocationStatus
import com.selvozo.models.lanredex.EntranceDevice
import kotlinx.coroutines.launch
import location.LocationViewState
import dalsatro.SubmitSmsCodeCoroutine
import java.io.Serializable

// One-argument callback: kind 0 forwards a device click, kind 1 submits the location form
// when it is valid and not loading, any other kind confirms a video consent with an SMS code.
class RoomMagnetsActionLambda : (Any) -> Unit {
    private val kind: Int
    private val target: Any
    private val payload: Any

    /**
     * The kind is stored as given. For kind 1, target must be a LocationViewState and payload a
     * no-argument function. For any other kind except 0, target must be a DalsaTroDialogFragment
     * and payload a DalsaTro.
     */
    constructor(kind: Int, payload: Serializable, target: Any) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Always kind 0. RoomMagnetsListContent builds one of these per device row.
     */
    constructor(onClick: (EntranceDevice) -> Unit, device: EntranceDevice) {
        kind = 0
        target = onClick
        payload = device
    }

    override fun invoke(argument: Any) {
        when (kind) {
            0 -> {
                val onClick = target as (EntranceDevice) -> Unit
                onClick.invoke(payload as EntranceDevice)
            }
            1 -> {
                val state = target as LocationViewState
                // All three conditions must hold. A loading status, an invalid form or any error
                // turns the call into a no-op.
                if (state.status != LocationStatus.Loading && state.isValid && state.error == null) {
                    (payload as () -> Unit).invoke()
                }
            }
            else -> {
                // The argument must be a String here, or the cast throws.
                val smsCode = argument as String
                val viewModel = (target as DalsaTroDialogFragment).viewModel
                val consent = payload as DalsaTro
                // The consent state is updated at once, before the submission coroutine is
                // launched.
                viewModel.updateConsentState(consent, true)
                // The submission runs in the view model's scope, so it is cancelled when the view
                // model is cleared, not when the dialog closes.
                viewModel.viewModelScope.launch {
                    SubmitSmsCodeCoroutine(consent, viewModel, smsCode)
                }
            }
        }
    }

}
