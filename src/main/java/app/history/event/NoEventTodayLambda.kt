/*
 * Emits one box node set up from boxModifier and a measure policy from F.h_2.e. Inside it goes a
 * text from AppTheme.stringResource, tagged "History.Screen.No.Event.Today", in the theme's body
 * style and primary text colour. The node's values are written in a fixed order between
 * composer.s() and composer.H().
 */
package app.history.event

import X.t1_2
import androidx.compose.material3.H3_2
import layoututil.CompositeKeyHashUpdater
import app.theme2.AppTheme
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class NoEventTodayLambda(
    @JvmField val scope: AppTheme,
) : Lambda<Unit>(2), Function2<X.l_2, Int, Unit> {
    override fun invoke(composer: X.l_2, changed: Int) {
        // (changed and 11) is 2 for changed = 2 but 3 for changed = 3; only in the first case,
        // with composer.t() true, does composer.v() replace everything below.
        if ((changed and 11) == 2 && composer.t()) {
            composer.v()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.s
            val boxModifier = androidx.compose.foundation.layout.g_2.b(
                androidx.compose.foundation.layout.g_2.d(modifier, 1.0f),
                0.0f,
                64f,
                1,
            )
            val measurePolicy = F.h_2.e(k0.b_2.a_2.a, false)
            // These three values are read before composer.s() below and are written into the node
            // after it.
            val compositeKeyHash = composer.D()
            val localMap = composer.z()
            val materialized = androidx.compose.ui.c_2.c(composer, boxModifier)

            // Emit the box's layout node
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() == null) {
                A.w_2.C()
            }
            composer.s()
            // composer.n() picks the branch: when it is true the node is created from constructor,
            // otherwise composer.A() runs instead.
            if (composer.n()) {
                composer.f(constructor)
            } else {
                composer.A()
            }
            t1_2.a(composer, measurePolicy, androidx.compose.ui.node.g_2.a_2.e)
            t1_2.a(composer, localMap, androidx.compose.ui.node.g_2.a_2.d_4)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.f
            // The hash is written whenever composer.n() is true or composer.g() differs from
            // compositeKeyHash, so a hash that matches is not written again.
            if (composer.n() || composer.g() != compositeKeyHash) {
                CompositeKeyHashUpdater.setHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            t1_2.a(composer, materialized, androidx.compose.ui.node.g_2.a_2.c_4)

            // The text's modifier starts from the plain modifier, not boxModifier, so the 64f
            // value stays on the box alone.
            val modifier3 = androidx.compose.ui.platform.e_2.a(
                M0.o_2.a(
                    androidx.compose.foundation.layout.c_2.a.a(
                        androidx.compose.foundation.layout.f_2.h(modifier, 16f, 0.0f, 2),
                        k0.b_2.a_2.e,
                    ),
                    false,
                    NoEventTodaySemanticsLambda.INSTANCE,
                ),
                "History.Screen.No.Event.Today",
            )

            val message = AppTheme.stringResource(2131952375, composer, 0)
            val bodyStyle = AppTheme.typography(composer).body
            H3_2.b(
                message,
                modifier3,
                AppTheme.colors(composer).text.primary,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                bodyStyle,
                composer,
                0,
                0,
                65528,
            )
            // Keep composer.H() after the text and paired with composer.s() above; moving either
            // changes which calls fall between them.
            composer.H()
        }
    }
}
