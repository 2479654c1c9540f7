/*
 * Provides a no-argument composable that, when invoked, renders ComposeNonNull with the stored
 * map, modifier state and owner key.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import java.util.LinkedHashMap

class ForwardingLambda<R, T>(
    private val map: LinkedHashMap<R, T>,
    private val state: State<Modifier>,
    private val owner: R
)
    : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ComposeNonNull(map, state, owner)
    }
}
