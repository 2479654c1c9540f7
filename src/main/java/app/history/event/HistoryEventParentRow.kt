package app.history.event

import X.t1_2
import androidx.compose.foundation.layout.IntrinsicSize
import com.selvozo.crow.history.ui.model.HistoryUiModel
import layoututil.CompositeKeyHashUpdater
import app.theme2.AppTheme
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function3

class HistoryEventParentRow(
    @JvmField val eventSeq: Int,
    @JvmField val modifier: androidx.compose.ui.d_2,
    @JvmField val model: HistoryUiModel.HistoryEventItemModel,
) : Lambda<Unit>(3), Function3<AppTheme, X.l_2, Int, Unit> {
    override fun invoke(jupiterContext: AppTheme, composer: X.l_2, changed: Int) {
        // 81 covers bits 0, 4 and 6 only, so the theme's bits 1–3 are never checked here. A value
        // of 16 alone passes.
        if ((changed and 81) == 16 && composer.t()) {
            composer.v()
        } else {
            // The tag ends with eventSeq. ParentRowContentLambda builds the same tag text, so
            // change both formats together.
            val rowModifier = androidx.compose.ui.platform.e_2.a(
                M0.o_2.a(
                    androidx.compose.foundation.layout.d_2.a(
                        androidx.compose.foundation.layout.g_2.d(modifier, 1.0f),
                        IntrinsicSize.Min,
                    ),
                    true,
                    ParentRowSemanticsLambda.INSTANCE,
                ),
                "History.Screen.Event.Parent.Row.Seq.$eventSeq",
            )
            val measurePolicy = F.Z_2.a(F.d_2.a, k0.b_2.a_2.j, composer, 0)
            val compositeKeyHash = composer.D()
            val localMap = composer.z()
            val materialized = androidx.compose.ui.c_2.c(composer, rowModifier)

            // Emit the row's layout node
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
                CompositeKeyHashUpdater.setHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            t1_2.a(composer, materialized, androidx.compose.ui.node.g_2.a_2.c_4)

            // Fixed 60f width for the time column handed to EventTimeRow.
            val modifier2 = androidx.compose.foundation.layout.g_2.n(
                androidx.compose.ui.d_2.a_2.s,
                60f,
            )

            val model = model

            EventTimeRow(model, modifier2, composer, 56)

            // null is accepted here because EventItemPanel never reads its modifier.
            EventItemPanel(model, null, composer, 8)
            composer.H()
        }
    }
}
