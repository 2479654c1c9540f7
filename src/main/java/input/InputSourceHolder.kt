/*
 * Holds the input source code as Compose state wrapped in InputType; getSource unwraps it, and
 * reads made during composition are tracked.
 */
package input

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

internal class InputSourceHolder(initialSource: Int) : InputSourceProvider {

    private val sourceState = mutableStateOf(InputType(initialSource), structuralEqualityPolicy())

    override fun getSource(): Int {
        return sourceState.value.value
    }
}
