package app.disarm.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import app.zalvivio.ArmingResult
import app.zalvivio.show
import com.selvozo.crow.pin.presentation.model.PinEvent

/**
 * The PIN disarm step: opens the arming-code dialog (the PIN screen) over the fragment that holds
 * this content, for a disarm of [panelId] with a code of [panelCodeLength] digits, and hands its
 * result to [onResult].
 */
@Composable
fun ZalviVioContent(
    panelId: String,
    panelCodeLength: Int,
    onResult: (ArmingResult) -> Unit,
) {
    val fragment = LocalView.current.findFragment<Fragment>()
    // Keyed on the panel, so the dialog opens once when this content is entered.
    LaunchedEffect(panelId, panelCodeLength) {
        fragment.show(panelId, panelCodeLength, PinEvent.Arming.Disarm, onResult)
    }
}
