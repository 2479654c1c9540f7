package permanent.detail.ui

import androidx.compose.material3.e2_2
import androidx.compose.material3.f2_2
import androidx.compose.material3.g2_2
import androidx.compose.material3.j0_2
import androidx.compose.material3.x4_2
import com.selvozo.crow.home.zenvelix.permanent.detail.Field

/**
 * Shared action holder; [kind] selects which of the three actions [invoke] runs.
 */
public class SystemAccessActionLambda(public val target: Any, public val kind: Int) : () -> Any {

    /**
     * Kind 0 calls the callback with Field.SYSTEM_ACCESS.
     */
    public constructor(onFieldSelected: (Field) -> Unit) : this(onFieldSelected, 0)

    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                (target as (Field) -> Unit).invoke(
                    Field.SYSTEM_ACCESS)
                return Unit
            }
            // Kind 1 requires target to be a j0_2; a null e2_2 result falls back to f2_2.a.
            1 -> {
                // Shape from the current composition local, else the default one
                return (androidx.compose.ui.node.i_2.a(
                    target as j0_2,
                    g2_2.b_4
                ) as e2_2?)?.b ?: f2_2.a
            }
            else -> {
                (target as x4_2).a(false)
                // Kind 2 and any other value call a(false) on an x4_2 target.
                return Unit
            }
        }
    }
}
