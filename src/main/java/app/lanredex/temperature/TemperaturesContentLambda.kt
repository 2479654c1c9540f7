/*
 * Packs the arguments of one of two composable calls into a single function object, chosen by an
 * integer tag that the constructor used sets. Tag 0 renders TemperatureSectionList from
 * temperatures, alerts, a room click handler and grid settings; tag 1 renders SensorListSection
 * for one room, alert and device with an alert-change handler. Fields are stored as Any and cast
 * back in invoke, so each constructor's argument order must match the casts there.
 */
package app.lanredex.temperature

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.persistent.ImmutableList
import app.temperaturealert.ui.SensorListSection
import app.ui.compose.GridContent
import com.selvozo.crow.home.products.temperatures.TemperatureSectionList
import com.selvozo.models.lanredex.LanreDexTemperatures
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.temperaturealert.TemperatureAlert
import kotlin.jvm.functions.Function2

/**
 * Private so that only the two typed constructors can set the tag, keeping it consistent with the
 * field types.
 */
class TemperaturesContentLambda private constructor(
    private val id: Int,
    private val onAlertClick: Any,
    private val subject: Any,
    private val first: Any,
    private val second: Any,
    private val modifier: Modifier,
    private val changed1: Int,
) : Function2<Composer?, Int, Unit> {

    constructor(temperatures: LanreDexTemperatures, temperatureAlerts: ImmutableList<TemperatureAlert>,
                onAlertClick: (RoomTemperatures) -> Unit, settings: ImmutableList<GridContent>,
                modifier: Modifier, changed1: Int) : this(
        0, onAlertClick, temperatures, temperatureAlerts, settings, modifier, changed1
    )

    constructor(room: RoomTemperatures, temperatureAlert: TemperatureAlert,
                temperatureDevice: TemperatureDevice, onAlertChange: (TemperatureAlert) -> Unit,
                modifier: Modifier, changed1: Int) : this(
        1, onAlertChange, room, temperatureAlert, temperatureDevice, modifier, changed1
    )

    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        // Any id other than 0 takes the SensorListSection branch.
        when (id) {
            // In Compose's changed-flag encoding the low bit marks a forced call, so the callee
            // runs its body rather than skipping; both branches use the saved changed1, not the
            // changed value given to invoke.
            0 -> TemperatureSectionList(
                subject as LanreDexTemperatures,
                first as ImmutableList<TemperatureAlert>,
                onAlertClick as (RoomTemperatures) -> Unit,
                second as ImmutableList<GridContent>,
                modifier,
                composer,
                updateChangedFlags(changed1 or 1),
            )
            else -> SensorListSection(
                subject as RoomTemperatures,
                first as TemperatureAlert,
                second as TemperatureDevice,
                onAlertClick as (TemperatureAlert) -> Unit,
                modifier,
                composer,
                updateChangedFlags(changed1 or 1),
            )
        }
    }
}
