package arming

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selvozo.crow.R
import com.selvozo.jupiter.models.ArmViewState
import com.selvozo.jupiter.models.PropertyPresentationModel

/** The slider's stops, left to right. */
private val sliderStates = listOf(ArmViewState.DISARMED, ArmViewState.ARMED_PARTIAL, ArmViewState.ARMED_TOTAL)

/**
 * The home's arm status: its title, the panel's arm state, and a three-stop slider (disarmed,
 * partial, armed) that hands the stop it is released on to [armingState]. Disabled while loading.
 */
@Composable
fun ArmStatusContent(
    presentationModel: PropertyPresentationModel,
    modifier: Modifier,
    armingState: (ArmViewState) -> Unit,
) {
    val position = remember(presentationModel.armState) {
        mutableFloatStateOf(sliderStates.indexOf(presentationModel.armState).coerceAtLeast(0).toFloat())
    }
    Column(modifier = modifier) {
        Text(text = stringResource(R.string.alarm_content_arm_status_title))
        Text(text = stringResource(presentationModel.armState.textRes()))
        Slider(
            value = position.floatValue,
            onValueChange = { position.floatValue = it },
            onValueChangeFinished = { armingState(sliderStates[position.floatValue.toInt()]) },
            valueRange = 0f..2f,
            steps = 1,
            enabled = !presentationModel.loading,
        )
    }
}

/** The text that names [this] arm state on screen. */
fun ArmViewState.textRes(): Int = when (this) {
    ArmViewState.UNKNOWN -> R.string.all_unknown
    ArmViewState.DISARMED -> R.string.all_disarmed
    ArmViewState.ARMED_PARTIAL -> R.string.all_partial
    ArmViewState.ARMED_TOTAL -> R.string.all_armed
}
