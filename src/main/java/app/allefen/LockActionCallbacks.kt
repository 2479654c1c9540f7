/*
 * Turns a LockToggleHandler into a Boolean callback by fixing one lock model, which is passed
 * along with every toggle value.
 */
package app.allefen

import app.daldenix.LockToggleHandler
import com.selvozo.jupiter.models.liveapp.JupiterLockItemModel

class LockActionCallbacks(
    val handler: LockToggleHandler,
    val model: JupiterLockItemModel,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        handler.invoke(model, value)
    }
}
