/*
 * Handles a plug switch change. It first records a tracking event with ON or OFF taken from
 * checked, then marks the plug through setPlugChecked with true at once. Finally it launches a
 * SmartPlugCheckedJob that receives checked in the view model's scope.
 */
package evdavo

import androidx.lifecycle.viewModelScope
import com.selvozo.trackingutils.OnOffEventParam
import com.selvozo.trackingutils.SmartPlugToggleEvent
import kotlinx.coroutines.launch
import app.dashboard.ProtocolType

class OnOffToggleLambda(private val viewModel: EvdaVoViewModel) :
    Function2<SmartPlugItemModel, Boolean, Unit> {
    override fun invoke(plug: SmartPlugItemModel, checked: Boolean) {
        viewModel.trackingUtil.onTrackingUpdate(
            SmartPlugToggleEvent(
                ProtocolType.SasProtocol,
                if (checked) OnOffEventParam.ON else OnOffEventParam.OFF,
            ),
        )
        viewModel.setPlugChecked(plug, true)
        viewModel.viewModelScope.launch(
            block = { SmartPlugCheckedJob(checked, viewModel, plug).run() },
        )
    }
}
