/*
 * Packs six no-argument actions into one Function0: the constructor's kind picks the branch, and
 * the target is cast to the type that branch needs. Kinds 0, 2, 3 and 4 act for their side effect
 * and return Unit. Kinds 1 and 5 return a computed value. Any other kind falls through to the
 * final call, which treats the target as a Context.
 */
package app.humidity

import N.p1_2

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.D_2

import com.selvozo.crow.dialog.smscode.setResultListener
import com.selvozo.crow.home.zenvelix.home.ui.ZenveLixFragment
import com.selvozo.crow.home.propertypanel.telmetix.DismissCallback

import app.ui.jupiter2.CancelLogger
import app.ui.jupiter2.PeopleCallbackLambda
import app.ui.jupiter2.SmsCodeErrorLogger

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer

internal class ComposableActions(
    private val target: Any,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // The when has no else branch, so a kind outside 0 to 5 skips every case and reaches the
        // return below it. A target of the wrong type for its branch fails with a
        // ClassCastException.
        when (kind) {
            0 -> {
                (target as PhoneDialerAction).invoke()
                return Unit
            }

            1 -> {
                val state = target as p1_2
                val value = state.c == (state.b.getValue() as D_2?)?.a?.a
                return value
            }

            2 -> {
                val frag = target as ZenveLixFragment
                setResultListener(
                    frag,
                    PeopleCallbackLambda(frag, 0),
                    SmsCodeErrorLogger.INSTANCE,
                    CancelLogger.INSTANCE
                )
                return Unit
            }

            3 -> {
                val res = target as MutableState<Boolean>
                res.value = false
                return Unit
            }

            4 -> {
                (target as DismissCallback).invoke()
                return Unit
            }

            5 -> {
                val elem = target as JvmBuiltInsCustomizer
                return elem.a.v.e()
            }
        }
        return B1.n0_2.p(target as Context, "appearance_prefs")
    }
}
