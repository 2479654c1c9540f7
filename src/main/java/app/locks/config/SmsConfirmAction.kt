/*
 * Holds either an SMS code confirmation or a graphics-layer clipping rule, depending on which
 * constructor ran. Kind 0 passes its stored flag and the entered code to onConfirm.
 */
package app.locks.config

import androidx.compose.ui.graphics.GraphicsLayerScope

// [kind] picks which of the bundled callbacks runs.
internal class SmsConfirmAction private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val callback: Function<*>,
) : (Any?) -> Unit {

    constructor(canShowSmsCodeDialog: () -> Boolean, isLoading: Boolean) : this(1, isLoading, canShowSmsCodeDialog)

    constructor(onConfirm: (Boolean, String) -> Unit, enabled: Boolean) : this(0, enabled, onConfirm)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val smsCode = value as String
                @Suppress("UNCHECKED_CAST")
                (callback as (Boolean, String) -> Unit)(enabled, smsCode)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (value as GraphicsLayerScope).clip = !enabled && (callback as () -> Boolean)()
            }
        }
    }
}
