/*
 * Invoked with a composer and an unused changed value, it calls the ordering item composable again
 * with the captured arguments.
 */
package app.lanredex.temperature

import androidx.compose.ui.d_2
import com.selvozo.data.dto.TemperatureOrderingDto
import compose.ChangedFlags
import kotlin.jvm.internal.Lambda
import runtime.ComposeContext

/**
 * Re-runs the ordering item with the same arguments when its scope is recomposed.
 */
class FloorTemperatureItem(
    @JvmField val ordering: TemperatureOrderingDto,
    @JvmField val index: Int,
    @JvmField val isEnabled: Boolean,
    onItemClick: Function0<*>,
    @JvmField val modifier: d_2,
    onOrderChange: Function1<*, *>,
    @JvmField val changed: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * Both callbacks are stored as Lambda, so passing a function object that is not a Lambda
     * subclass fails already at construction.
     */
    @JvmField val onItemClick: Lambda<*> = onItemClick as Lambda<*>

    @JvmField val onOrderChange: Lambda<*> = onOrderChange as Lambda<*>

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as ComposeContext
        (p2 as Number).toInt()
        // The lowest bit of the captured changed value is forced on before update, e.g. 6 becomes
        // 7.
        val flags = ChangedFlags.update(changed or 1)
        // The stored lambdas are cast back to the exact function types the composable takes.
        TemperatureOrderingViews.TemperatureOrderingItem(
            ordering,
            index,
            isEnabled,
            onItemClick as Function0<Unit>,
            modifier,
            onOrderChange as Function1<Any?, Unit>,
            composer,
            flags
        )
    }

}
