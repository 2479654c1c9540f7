/*
 * Lets the user choose a key tag color before pairing. The screen shows a wizard header with back
 * enabled, an instruction text formatted with keyTagName, a color picker and a bottom action
 * button. The picker writes only to a local selectedColor state, seeded from color. The button
 * exists only once that state is non-null, and pressing it reports the color through
 * onColorSelected.
 */
package app.keytags.pairing

import app.ui.compose.ActionButton
import app.ui.compose.WizardStep
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.selvozo.domain.keytags.model.KeyTagColor
import app.theme2.AppTheme
import app.theme2.ContentSlot as JupiterContext
import app.theme2.JupiterDimens

@Composable
fun KeyTagPairingScreen(
    keyTagName: String,
    color: KeyTagColor?,
    onStartPairing: () -> Unit,
    onColorSelected: (KeyTagColor) -> Unit,
    modifier: Modifier = Modifier,
) {
    JupiterContext {
        // remember has no key, so the color parameter is read only on first composition; a later,
        // different color from the caller does not replace the user's pick.
        var selectedColor by remember { mutableStateOf(color) }

        Column(
            modifier =
                modifier
                    .fillMaxSize()
                    .background(colors.background.primary),
        ) {
            // onStartPairing is handed to WizardStep as its second argument; this header is the
            // only place it is used.
            WizardStep(
                stringResource(2131952967),
                onStartPairing,
                {},
                showBack = true,
                showNext = false,
            )

            // The same spacing value pads the description, the picker and the button, so their
            // edges line up.
            val spacing = JupiterDimens.spacing

            // Pairing instructions
            Text(
                text = stringResource(2131952496, keyTagName),
                modifier =
                    Modifier
                        .padding(
                            start = spacing,
                            top = 8.dp,
                            end = spacing,
                        )
                        .testTag("Paragraph.Description"),
                color = colors.foreground.secondary,
                style = typography.bodyNormal,
            )

            // Picking a color only updates local state; nothing reaches the caller until the
            // action button is pressed.
            KeyTagColorPicker(
                color = selectedColor,
                modifier = Modifier.padding(spacing, 16.dp),
                onColorPick = { selectedColor = it },
            )

            // The weighted spacer absorbs the leftover height, pushing the button to the bottom.
            Spacer(Modifier.weight(1f))

            // Copying the delegated state into a local val lets Kotlin smart-cast it to non-null.
            // The click lambda then holds the color chosen at this composition.
            val colorValue = selectedColor
            if (colorValue != null) {
                // While no color is chosen, for example when color is null and the user has not
                // picked one yet, the button is not composed at all.
                ActionButton(
                    onClick = { onColorSelected(colorValue) },
                    modifier =
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .fillMaxWidth()
                            .padding(spacing)
                            .testTag("KeyTagPairing.Screen.startPairingButton"),
                    content = ButtonLabelContent(AppTheme),
                )
            }
        }
    }
}
