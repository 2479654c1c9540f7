/*
 * Holds the arguments of one composable call and replays them when invoked. It picks the target by
 * kind and casts the stored untyped values to the types that target expects.
 */
package app.video.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selvozo.crow.home.products.video.VideoCard
import f0.a_2
import h0.e_2
import app.navigation3.o_2

internal class ComposableWrapperLambda(
    private val getFlowBuilder: Any,
    private val lambda: Function<*>,
    private val changed: Int,
    private val kind: Int,
) {
    // Kind 0 restarts the video card; any other kind restarts a saved-state provider.
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // The kind 0 branch never reads changed. The other branch forwards changed with its lowest
        // bit set, through updateChangedFlags. A stored value of the wrong type throws
        // ClassCastException at the cast.
        when (kind) {
            0 -> VideoCard(
                modifier = getFlowBuilder as Modifier,
                onClick = lambda as () -> Unit,
            )
            else -> o_2.b(getFlowBuilder as e_2, lambda as a_2, currentComposer, updateChangedFlags(changed or 1))
        }
    }
}
