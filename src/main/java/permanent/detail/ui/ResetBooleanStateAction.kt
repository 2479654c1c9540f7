/*
 * Sets the boolean state it was given to false, so any composable that reads it recomposes.
 */
package permanent.detail.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ResetBooleanStateAction(
    private val visibleState: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        visibleState.value = false
    }
}
