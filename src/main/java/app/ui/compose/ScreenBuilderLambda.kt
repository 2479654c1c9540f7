package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.paneTitle
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * With [id] 0 it fills a lazy list with a header item followed by one item per list entry; with any other
 * id it sets the pane title of a drawer and, while the drawer is open, a dismiss action that closes it.
 */
class ScreenBuilderLambda(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val id: Int,
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(receiver: Any) {
        when (id) {
            // The header is added before the entries, so it is always the item at index 0.
            0 ->
                (receiver as LazyListScope).run {
                    @Suppress("UNCHECKED_CAST")
                    val header = second as @Composable () -> Unit
                    item { header() }
                    val list = first as ImmutableList<*>
                    items(
                        count = list.size,
                        contentType = { index -> list[index] },
                        itemContent = ItemsListLambda(list, list, third as Function3<*, *, *, *>, 0),
                    )
                }
            else ->
                (receiver as SemanticsPropertyReceiver).run {
                    paneTitle = first as String
                    val drawerState = second as DrawerState
                    // The dismiss action is set only while the drawer is open. A closed drawer
                    // offers no dismiss action.
                    if (drawerState.currentValue == DrawerValue.Open) {
                        val scope = third as CoroutineScope
                        dismiss {
                            // close() suspends while the drawer animates, so it runs in the given
                            // scope. The action returns true at once to report that it was
                            // handled.
                            scope.launch { drawerState.close() }
                            true
                        }
                    }
                }
        }
    }
}
