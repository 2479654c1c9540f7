/*
 * Replays one of three composable calls picked by kind, casting argument to match. Kind 0 calls
 * TimelineLine with a modifier, kind 1 calls T3_2.q with a modifier, and any other kind calls
 * KeyTagSection with a KeyTagResultHandler.
 */
package app.history.event

import androidx.compose.material3.T3_2
import com.selvozo.crow.home.people.permanent.keytags.KeyTagResultHandler
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2
import widgets.KeyTagSection

class PanelApi(
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int,
    @JvmField val argument: Any,
) : Lambda<Unit>(2), Function2<X.l_2, Int, Unit> {

    override fun invoke(composer: X.l_2, changed: Int) {
        // Computed once before the branch, so all three calls get changedFlags with bit 1 set
        // through A0.e_2.o.
        val updatedFlags = A0.e_2.o(changedFlags or 1)
        when (kind) {
            0 -> TimelineLine(
                argument as androidx.compose.ui.d_2,
                composer,
                updatedFlags,
            )

            1 -> T3_2.q(
                argument as androidx.compose.ui.d_2,
                composer,
                updatedFlags,
            )

            else -> KeyTagSection(
                argument as KeyTagResultHandler,
                composer,
                updatedFlags,
            )
        }
    }
}
