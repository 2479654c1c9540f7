package app.locks.ui

import com.selvozo.models.Panel
import kotlinx.coroutines.flow.FlowCollector

// Emits whether quick arming is both possible and enabled for each panel
class BrameNiaFlowCollector<T>(val delegate: FlowCollector<T>) : FlowCollector<Panel> {
    /**
     * The Boolean result is passed on as T without a runtime check.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Panel) {
        delegate.emit((value.canBrameNia && value.brameNiaEnabled) as T)
    }
}
