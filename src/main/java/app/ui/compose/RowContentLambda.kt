/*
 * Composable callback that picks one of three content functions by index and forwards its two
 * captured values to the chosen one. The field modifier carries the first argument, cast at call
 * time to String or CompletePairingHandler. The field count carries the Modifier-typed second
 * argument. Every branch passes changed with bit 0 set through updateChangedFlags.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.account.invoice.renderSectionHeader
import app.keytags.pairing.PairingFailedContent
import com.selvozo.crow.home.people.permanent.keytags.CompletePairingHandler
import java.io.Serializable
import kotlin.jvm.internal.Lambda

class RowContentLambda(
    private val modifier: Serializable,
    private val count: Modifier,
    private val changed: Int,
    private val index: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // Indexes 0 and 1 both expect modifier to hold a String, and any other index expects a
        // CompletePairingHandler. A value of the wrong type makes the cast throw
        // ClassCastException.
        when (index) {
            0 -> {
                app.ui.compose.Show(
                    title = modifier as String,
                    text = count,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1)
                )
            }
            1 -> {
                renderSectionHeader(
                    title = modifier as String,
                    content = count,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1)
                )
            }
            else -> {
                PairingFailedContent(
                    text = modifier as CompletePairingHandler,
                    message = count,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1)
                )
            }
        }
    }
}
