/*
 * Packs the arguments of one of two composable calls into a single function object, chosen by an
 * integer tag. Tag 0 renders TemperaturesScreen from a state, two no-argument callbacks, a
 * place-selection callback and a modifier; any other tag calls i3.n_2.d with an F_2 value, three
 * LinkedHashMaps and a q0_2. Values are stored as Any and cast back in invoke, so the typed
 * constructors' argument order must line up with the casts.
 */
package app.lanredex.temperature

import X.q0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selvozo.crow.home.products.temperatures.TemperatureState
import com.selvozo.crow.home.products.temperatures.TemperaturesScreen
import com.selvozo.models.lanredex.RoomTemperatures
import kotlin.jvm.functions.Function2
import p2.F_2

class TemperaturesScreenLambda private constructor(
    private val id: Int,
    private val changed1: Int,
    private val subject: Any,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val last: Any,
) : Function2<Composer?, Int, Unit> {

    /**
     * Puts onRetry, onBackClick and onPlaceSelect into first, second and third, the order the 0
     * branch casts them in.
     */
    constructor(uiState: TemperatureState, onRetry: () -> Unit, onBackClick: () -> Unit,
                onPlaceSelect: (RoomTemperatures) -> Unit, modifier: Modifier, changed1: Int)
            : this(0, changed1, uiState, onRetry, onBackClick, onPlaceSelect, modifier)

    constructor(entry: F_2, firstMap: LinkedHashMap<*, *>, secondMap: LinkedHashMap<*, *>,
                thirdMap: LinkedHashMap<*, *>, state: q0_2, changed1: Int)
            : this(1, changed1, entry, firstMap, secondMap, thirdMap, state)

    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        when (id) {
            // Both branches pass the saved changed1 with its low force bit set, not the changed
            // value given to invoke.
            0 -> TemperaturesScreen(
                subject as TemperatureState,
                first as () -> Unit,
                second as () -> Unit,
                third as (RoomTemperatures) -> Unit,
                last as Modifier,
                composer,
                updateChangedFlags(changed1 or 1),
            )
            else -> i3.n_2.d(
                subject as F_2,
                first as LinkedHashMap<*, *>,
                second as LinkedHashMap<*, *>,
                third as LinkedHashMap<*, *>,
                last as q0_2,
                composer,
                updateChangedFlags(changed1 or 1),
            )
        }
    }
}
