/*
 * Lays out the KeyTag pairing screen as a vertical stack: a wizard header, an instruction text
 * with the animated keypad and tag, and a full-width button. Being an extension on AppTheme lets
 * colors, typography and stringResource resolve from the theme receiver. The button's click goes
 * straight to the viewModel lambda, and the animation's completion callback does nothing here.
 */
package app.keytags.pairing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.selvozo.domain.keytags.model.KeyTagColor
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import app.ui.compose.ActionButton
import app.ui.compose.WizardStep

/**
 * Content of the KeyTag pairing screen: header, instructions, keypad animation and start button.
 */
@Composable
fun AppTheme.KeyTagPairingScreenContent(
    modifier: Modifier,
    viewModel: () -> Unit,
    pairingAction: () -> Unit,
    color: KeyTagColor,
) {
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // The header gets pairingAction as its second argument and a no-op as its third. Back and
        // next controls are hidden.
        WizardStep(stringResource(2131952967), pairingAction, {}, showBack = false, showNext = false)

        // weight(1f) gives this middle section all the height the header and button leave. Inside
        // it, the animation takes whatever the text leaves.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(2131952484),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 40.dp),
                color = colors.foreground.primary,
                style = typography.bodyNormal
            )

            // The animation sizes itself from the height given here, minus 32 dp of padding at the
            // top and bottom.
            KeypadAndKeyTagAnimation(
                selectedColor = color,
                onSuccess = {},
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(vertical = 32.dp)
            )
        }

        // The test tag lets UI tests find the start button.
        ActionButton(
            onClick = viewModel,
            modifier = Modifier
                .fillMaxWidth()
                .padding(JupiterDimens.spacing)
                .testTag("KeyTagPairing.Screen.startPairingButton"),
        ) {
            Text(
                text = stringResource(2131952485),
                style = typography.bodyLarge
            )
        }
    }
}
