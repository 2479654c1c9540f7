/*
 * Function object that calls one of three composables picked by id, casting receiver and argument
 * to the types that composable takes. id 0 draws ChimeContent with a ChimeSoundKeyHandler, id 1
 * draws HumidityScreen with a RetryAction, and any other id draws CountBadge with a nullable Int.
 */
package app.ui2

import X.l_2
import androidx.compose.ui.Modifier
import com.selvozo.crow.home.products.doorswindows.chime.ChimeContentKt
import com.selvozo.crow.home.products.doorswindows.chime.ChimeState
import com.selvozo.crow.home.products.humidity.HumidityComposablesKt
import com.selvozo.crow.home.products.humidity.HumidityViewModel
import com.selvozo.crow.home.products.humidity.RetryAction
import components.CountBadgeKt

// Recomposition entry that calls one of several composables chosen by [id]
class ComposableRouter(
    private val receiver: Any?,
    private val modifier: Modifier,
    private val argument: Function<*>,
    private val changedBits: Int,
    private val id: Int,
) : (l_2, Int) -> Unit {

    /**
     * The incoming changed value is never used; every branch passes changedBits with bit 0 set
     * through A0.e_2.o.
     */
    override fun invoke(composer: l_2, changed: Int) {
        when (id) {
            0 -> {
                ChimeContentKt.ChimeContent(
                    receiver as ChimeState,
                    modifier,
                    argument as ChimeSoundKeyHandler,
                    composer,
                    A0.e_2.o(changedBits or 1)
                )
            }
            1 -> HumidityComposablesKt.HumidityScreen(
                receiver as HumidityViewModel,
                modifier,
                argument as RetryAction,
                composer,
                A0.e_2.o(changedBits or 1)
            )
            else -> CountBadgeKt.CountBadge(
                receiver as Int?,
                modifier,
                argument as f0.a_2,
                composer,
                A0.e_2.o(changedBits or 1)
            )
        }
    }

}
