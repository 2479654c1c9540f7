package app.ui.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.support.DebounceInvoker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * A [DebounceInvoker] that runs [action] in [scope] and drops further calls for [debounceTime]
 * ms after it; it is kept across recompositions, so the window holds while the screen stays.
 */
@Composable
fun <T> createDebounceInvoker(
    scope: CoroutineScope,
    action: (T) -> Unit,
    debounceTime: Long = 300L,
): DebounceInvoker = remember(scope, action, debounceTime) {
    @Suppress("UNCHECKED_CAST")
    DebounceInvoker(Ref.ObjectRef<Job?>(), scope, { arg -> action(arg as T) }, debounceTime)
}
