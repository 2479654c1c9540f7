package app.ui.components

import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Collects [flow] in [owner]'s lifecycle scope while the lifecycle is at least [minState],
 *  passing each value to [block]. */
class ObserveWithLifecycleCoroutine<T>(
    private val owner: LifecycleOwner,
    private val flow: Flow<T>,
    private val minState: Lifecycle.State,
    private val block: suspend (T) -> Unit,
) {
    /**
     * Each call launches a separate collector, so invoking twice collects the flow twice.
     */
    operator fun invoke() {
        owner.lifecycleScope.launch {
            // Collection stops below minState and restarts when the lifecycle reaches it again.
            flow.flowWithLifecycle(owner.lifecycle, minState).collect(FlowCollectorAdapter(block))
        }
    }
}
