/*
 * Emits one column node whose measure policy comes from F.q_2.a, tagged with the same row text
 * that HistoryEventParentRow builds. Inside it go two texts in the primary text colour and
 * W0.g_2(3): a heading-style message from AppTheme.stringResource, then a body-style text
 * formatted with one argument from AppTheme.formatArgument.
 */
package app.history.event

import X.t1_2
import androidx.compose.material3.H3_2
import layoututil.CompositeKeyHashUpdater
import app.theme2.AppTheme
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class ParentRowContentLambda(
    @JvmField val eventSeq: Int,
    @JvmField val scope: AppTheme,
) : Lambda<Unit>(2), Function2<X.l_2, Int, Unit> {
    override fun invoke(composer: X.l_2, changed: Int) {
        // Same guard as NoEventTodayLambda: for changed = 2 with composer.t() true, only
        // composer.v() runs.
        if ((changed and 11) == 2 && composer.t()) {
            composer.v()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.s
            // eventSeq goes into the tag unchanged, so eventSeq = 3 gives
            // "History.Screen.Event.Parent.Row.Seq.3", the same text HistoryEventParentRow builds
            // for index 3.
            val modifier2 = androidx.compose.ui.platform.e_2.a(
                M0.o_2.a(
                    androidx.compose.foundation.layout.g_2.d(modifier, 1.0f),
                    false,
                    ParentRowSeqSemanticsLambda.INSTANCE,
                ),
                "History.Screen.Event.Parent.Row.Seq.$eventSeq",
            )

            // Wraps modifier2, so materialized below carries the tag, the semantics lambda and the
            // 16f value together.
            val modifier3 = androidx.compose.foundation.layout.f_2.f(modifier2, 16f)

            val measurePolicy = F.q_2.a(F.d_2.c, k0.b_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.D()
            val localMap = composer.z()
            val materialized = androidx.compose.ui.c_2.c(composer, modifier3)

            // Emit the column's layout node
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() == null) {
                A.w_2.C()
            }
            composer.s()
            if (composer.n()) {
                composer.f(constructor)
            } else {
                composer.A()
            }
            t1_2.a(composer, measurePolicy, androidx.compose.ui.node.g_2.a_2.e)
            t1_2.a(composer, localMap, androidx.compose.ui.node.g_2.a_2.d_4)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.f
            if (composer.n() || composer.g() != compositeKeyHash) {
                // Written only when composer.n() is true or composer.g() differs from the hash
                // read before composer.s().
                CompositeKeyHashUpdater.setHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            t1_2.a(composer, materialized, androidx.compose.ui.node.g_2.a_2.c_4)

            // The end message starts from the plain modifier, not the column's, and gets its own
            // tag and semantics instance.
            val modifier4 = androidx.compose.ui.platform.e_2.a(
                M0.o_2.a(
                    androidx.compose.foundation.layout.g_2.d(modifier, 1.0f),
                    false,
                    EndMessageSemanticsLambda.INSTANCE,
                ),
                "History.Event.End.Message",
            )

            val endMessage = AppTheme.stringResource(2131952346, composer, 0)
            val headingStyle = AppTheme.typography(composer).heading
            val textColor = AppTheme.colors(composer).text.primary
            val textAlign = W0.g_2(3)
            // Allocated here but filled only just before the formatted lookup below, which reads
            // its single slot.
            val formatArgs = arrayOfNulls<Any>(1)
            H3_2.b(
                endMessage,
                modifier4,
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                textAlign,
                0L,
                0,
                false,
                0,
                0,
                null,
                headingStyle,
                composer,
                0,
                0,
                65016,
            )

            // Also starts from the plain modifier, with 8f in the second value slot and 13 last;
            // no tag is added, so this text has none.
            val modifier5 = androidx.compose.foundation.layout.f_2.j(
                androidx.compose.foundation.layout.g_2.d(modifier, 1.0f),
                0.0f,
                8f,
                0.0f,
                0.0f,
                13,
            )

            // AppTheme.formattedStringResource receives the whole one-slot array, with 64 as its
            // last argument.
            formatArgs[0] = AppTheme.formatArgument(composer, 0)
            val viewMoreText = AppTheme.formattedStringResource(2131952378, formatArgs, composer, 64)
            val bodyStyle = AppTheme.typography(composer).body
            H3_2.b(
                viewMoreText,
                modifier5,
                AppTheme.colors(composer).text.primary,
                0L,
                null,
                null,
                null,
                0L,
                null,
                W0.g_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                bodyStyle,
                composer,
                48,
                0,
                65016,
            )
            // Keep composer.H() after both texts and paired with composer.s() above; moving either
            // changes which calls fall between them.
            composer.H()
        }
    }
}
