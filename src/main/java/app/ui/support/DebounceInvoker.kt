package app.ui.support

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

    /**
     * Runs the action at once and ignores further calls until the
     * debounce time has passed.
     *
     * @param debounceTime The debounce time in milliseconds.
     */
    class DebounceInvoker(
        private val job: Ref.ObjectRef<Job?>,
        private val scope: CoroutineScope,
        private val action: (Any?) -> Unit,
        private val debounceTime: Long,
    ): (Any?) -> Unit {
        /**
         * Runs the action unless an earlier run is still waiting out its debounce time.
         *
         * @param arg The argument to pass to the action.
         */
        override fun invoke(arg: Any?) {
            // While job is set, an earlier run is still in its window, and calls are dropped, not
            // queued.
            if (job.element == null) {
                // job is a shared Ref, so invokers that share it debounce together.
                job.element = scope.launch {
                    action(arg)
                    delay(debounceTime)
                    // Clearing only after the delay starts the window once action returns, e.g.
                    // 300 ms after it ends.
                    job.element = null
                }
            }
        }
    }
