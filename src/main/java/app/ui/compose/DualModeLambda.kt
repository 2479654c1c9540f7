package app.ui.compose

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
    imageVector = if (inputMode.value) S.a_2.a() else S.b_2.a(),
    contentDescription = if (inputMode.value) "Switch to Text Input" else "Switch to Touch Input"
  )
}
