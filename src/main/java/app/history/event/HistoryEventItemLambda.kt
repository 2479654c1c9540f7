/*
 * Replays a HistoryEventItem call for the stored model, modifier and seq; every invoke passes
 * changedFlags with bit 1 set through A0.e_2.o, whatever changed value it gets.
 */
package app.history.event

import com.selvozo.crow.history.ui.model.HistoryUiModel
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class HistoryEventItemLambda(
    @JvmField val model: HistoryUiModel.HistoryEventItemModel,
    @JvmField val modifier: androidx.compose.ui.d_2,
    @JvmField val seq: Int,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), Function2<X.l_2, Int, Unit> {
    override fun invoke(composer: X.l_2, changed: Int) {
        HistoryEventItem(
            model,
            modifier,
            seq,
            composer,
            A0.e_2.o(changedFlags or 1),
        )
    }
}
