package app.temperaturealert.ui

import app.descriptors.floatStateOf

internal class FloatSupplier(
    private val value: Float,
) : () -> Any {
    /**
     * Returns a float state seeded with value, typed only as Any.
     */
    override fun invoke(): Any = floatStateOf(this.value)
}
