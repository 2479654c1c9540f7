/*
 * Handles a smart plug item click by launching an ItemClickJob in the view model's scope and
 * returning at once.
 */
package evdavo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class EvdaVoEventLambda(private val viewModel: EvdaVoViewModel) :
    Function1<SmartPlugItemModel, Unit> {
    override fun invoke(plug: SmartPlugItemModel) {
        viewModel.viewModelScope.launch { ItemClickJob(viewModel, plug).run() }
    }
}
