/*
 * Each call creates a new Compose float state that holds the stored value, typed as Any.
 */
package app.temperaturealert.ui

import androidx.compose.runtime.mutableFloatStateOf

internal class FloatSupplier(
    private val value: Float,
) : () -> Any {
    override fun invoke(): Any = mutableFloatStateOf(this.value)
}
