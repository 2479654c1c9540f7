/*
 * Remembers one kind-0 ComposableActions keyed on the dialer action, so recompositions reuse it
 * until that action changes.
 */
package app.humidity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class RememberedActionFactory(private val placeItem: PhoneDialerAction) {

    @Composable
    operator fun invoke(): Function0<Any?> {
        val remembered = remember(placeItem) { ComposableActions(placeItem, 0) }
        return remembered
    }
}
