/*
 * Wraps one of four actions picked by kind in a parameterless function, casting target and payload
 * per branch. Branch 0 clears the sound key: the handler stores null, sends no effect, and sets
 * saving to whether a saved key exists. Kind 3 is reached through the secondary constructor.
 */
package app.ui2

import J.y_2
import X.q0_2
import com.selvozo.crow.account.presentation.model.AccountInvoiceModel
import kotlin.reflect.jvm.internal.impl.types.F_2

// Runs one of several unrelated actions chosen by [kind]
class DispatchAction(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : () -> Any? {

    /**
     * Fixes kind 3, so invoke passes the invoice to onInvoiceClick.
     */
    constructor(
        onInvoiceClick: (AccountInvoiceModel) -> Unit,
        invoice: AccountInvoiceModel,
    ) : this(3, onInvoiceClick, invoice)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as q0_2<String?>).value = null
                (payload as ChimeSoundKeyHandler).invoke(null)
                Unit
            }
            1 -> {
                val item = target as J.b_2
                val scope = payload as Mf.c_2
                // item.d() decides whether Hf.e_2.c runs, and the returned Boolean tells the
                // caller which way it went.
                if (item.d()) {
                    Hf.e_2.c(
                        scope,
                        null,
                        null,
                        y_2(item, null),
                        3,
                    )
                    true
                } else {
                    false
                }
            }
            2 -> {
                // payload.u is called as a function and its result is cast to rf.f_2 before
                // target.x0 receives it; the branch returns whatever x0 returns.
                val kotlinType = ((payload as F_2).u as () -> Any?).invoke() as rf.f_2
                (target as kotlin.reflect.jvm.internal.impl.types.checker.f_2).x0(kotlinType)
            }
            else -> {
                (target as (AccountInvoiceModel) -> Unit).invoke(payload as AccountInvoiceModel)
                Unit
            }
        }
    }
}
