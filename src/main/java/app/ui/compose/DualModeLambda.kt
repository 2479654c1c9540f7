package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Keyboard
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Icon of the input mode toggle; its description names the mode the toggle switches to.
 */
@Composable
fun InputModeIcon(inputMode: MutableState<Boolean>) {
  // Icon and description both read inputMode.value, so this recomposes whenever the toggle flips.
  Icon(
    imageVector = if (inputMode.value) Icons.Outlined.Keyboard else Icons.Outlined.Schedule,
    contentDescription = if (inputMode.value) "Switch to Text Input" else "Switch to Touch Input"
  )
}
