/*
 * Bundles five unrelated one-argument lambdas in one class. The kind passed to the constructor
 * picks the branch, and target is cast to whatever type that branch needs, so target and kind must
 * be chosen together.
 */
package app.cameras.refresh

import androidx.compose.material.DrawerValue
import androidx.compose.material.m0_2
import androidx.compose.material3.S2_2
import androidx.compose.material3.q0_2
import androidx.lifecycle.o0_2
import com.selvozo.crow.home.people.contacts.contact.edit.EditContactDialogJupiterFragment
import com.selvozo.crow.home.people.contacts.contact.edit.SubmitSmsCodeLambda

/**
 * Single-argument lambdas selected by [kind].
 */
class MergedFunction1Lambda : ve.m_2, ue.l_2 {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val index = (p1 as Number).toInt()
                (target as List<*>).get(index)
                return null
            }

            1 -> {
                val semantics = p1 as M0.C_2
                M0.y_2.d(semantics, target as String)
                return Unit
            }

            2 -> {
                val value = p1 as DrawerValue
                return m0_2(value, target as ue.l_2)
            }

            // Returns true only when the a field of the q0_2 argument equals target, compared with
            // ==, so the result follows the equals of the values involved.
            3 -> return (p1 as q0_2).a == target as S2_2

            else -> {
                // Any kind other than 0 to 3 ends here, so target must then be an
                // EditContactDialogJupiterFragment. Its viewModel and the entered string go into a
                // SubmitSmsCodeLambda, which is passed to Hf.e_2.c together with
                // o0_2.a(viewModel).
                val smsCode = p1 as String
                val viewModel = (target as EditContactDialogJupiterFragment).viewModel
                Hf.e_2.c(o0_2.a(viewModel), null, null, SubmitSmsCodeLambda(viewModel, smsCode, null), 3)
                return Unit
            }
        }
    }
}
