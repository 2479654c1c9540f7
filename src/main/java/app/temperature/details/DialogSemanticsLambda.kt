package app.temperature.details

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.pincode.ui.PinAction

/**
 * Merged lambda: [kind] 0 sets a semantics property from [target], 1 shows the dialog in [target]
 * and returns its dispose result, any other value forwards a [PinAction] to the callback in [target].
 */
class DialogSemanticsLambda(private val target: Any, private val kind: Int) : (Any) -> Any {
    /**
     * target must match kind. A mismatch throws ClassCastException at the cast, not at
     * construction.
     */
    override operator fun invoke(it: Any): Any = when (kind) {
        0 -> {
            f1.x_2.a(it as SemanticsPropertyReceiver, target as f1.v_2)
            // Returns Unit so the branch still gives a value for the (Any) -> Any contract.
            Unit
        }
        1 -> { (target as d1.A_2).let { dialog ->
            dialog.show()
            // The dialog is shown before d1.a_2 runs, and that call's result is returned.
            d1.a_2(dialog, 0)
        } }
        else -> {
            (target as kotlin.jvm.functions.Function1<PinAction, Unit>)
                .invoke(it as PinAction)
            Unit
        }
    }
}
