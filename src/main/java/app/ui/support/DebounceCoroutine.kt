/*
 * Runs the action, waits debounceTime, then clears the shared job so another run can start.
 */
package app.ui.support

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

suspend fun DebounceCoroutine(
    action: (Any?) -> Unit,
    arg: Any?,
    debounceTime: Long,
    job: Ref.ObjectRef<Job?>,
) {
    action(arg)
    delay(debounceTime)
    job.element = null
}
