/*
 * Adapts a stored target into a no-argument function, choosing by kind whether to read a State,
 * pass a fixed field, or call it plainly.
 */
package app.automation.ui

import androidx.compose.runtime.State
import com.selvozo.crow.home.zenvelix.permanent.detail.Field

internal class ActionLambda2(
    private val kind: Int,
    private val target: Any?,
) : () -> Any? {
    constructor(onEdit: (Field) -> Unit) : this(2, onEdit)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Reads State.value at call time, so the newest lambda runs.
        1 -> (target as State<() -> Any?>).value.invoke()
        2 -> {
            (target as (Field) -> Unit)(Field.USER_NAME)
            Unit
        }
        else -> {
            (target as () -> Unit)()
            Unit
        }
    }
}
