package com.selvozo.crow.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.compose.JupiterTextButton
import arming.textRes
import androidx.compose.ui.res.stringResource
import com.selvozo.crow.R
import com.selvozo.jupiter.models.PropertyPresentationModel
import com.selvozo.models.arming.ArmingEvent
import lanredex.sensorcard.NavigationBarSpacer

/**
 * The home's main content: the current panel's arm state and the quick arming actions (arm,
 * partial arm, disarm), which go through the quick arm view model; a PIN, when needed, is asked
 * for by ReactToArmingSliderChanges.
 */
@Composable
internal fun CrowHomeFragment.HomeContent() {
    val property by homeViewModel().uiState.collectAsState(PropertyPresentationModel())
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(property.armState.textRes()), style = AppTheme.typography.heading4, color = AppTheme.colors.foreground.primary)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
            listOf(ArmingEvent.Arm to R.string.arm, ArmingEvent.ArmPartial to R.string.arm_partial, ArmingEvent.Disarm to R.string.disarm)
                .forEach { (event, label) ->
                    JupiterTextButton(onClick = { brameNiaViewModel.value.tryArmingEvent(event) }, enabled = !property.loading) {
                        Text(text = stringResource(label))
                    }
                }
        }
    }
}

/** The home's bottom content: room for the system navigation bar below the home. */
@Composable
internal fun CrowHomeFragment.HomeBottomContent() {
    NavigationBarSpacer()
}
