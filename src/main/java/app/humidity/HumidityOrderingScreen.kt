/*
 * Holds every argument of orderingOption so that Compose can call it again with the same values.
 * invoke sets bit 1 in the stored changed flags, passes them through A0.e_2.o, and forwards the
 * result together with the composer it is given.
 */
package app.humidity

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selvozo.models.HumidityOrderingDto

public class HumidityOrderingScreen(
    val onOrderAction: () -> Unit,
    val onDismiss: (HumidityOrderingDto) -> Unit,
    val dto: HumidityOrderingDto,
    val count: Int,
    val enabled: Boolean,
    val modifier: Modifier,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, intValue: Int) {
        val updatedChanged = A0.e_2.o(changed or 1)
        orderingOption(
            onOrderAction = onOrderAction,
            onDismiss = onDismiss,
            dto = dto,
            count = count,
            enabled = enabled,
            modifier = modifier,
            composer = composer,
            i = updatedChanged
        )
    }
}
