/*
 * Renders the pin keypad: round digit keys and a delete key, each reporting a PinAction through
 * one shared onKeypadClick callback. Keypad wraps KeypadGrid, which lays the keys out in rows and
 * gives each cell to ActionButton. ActionButton picks the digit or delete button by the type of
 * the action. Nothing here changes the pin itself; the callback's owner decides what a press does.
 */
package app.pincode.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme2.ContentSlot as JupiterContext
import app.theme2.scaledTextStyle

/**
 * Public entry point; the caller passes the size and placement through modifier and receives every
 * key press as a PinAction.
 */
@Composable
fun Keypad(
    modifier: Modifier = Modifier,
    onKeypadClick: (PinAction) -> Unit
) {
    JupiterContext {
        KeypadGrid(modifier, onKeypadClick)
    }
}

/**
 * Round outlined digit key; a tap first plays a long-press haptic, then reports the digit. Its
 * test tag ends with the digit, for example PinCode.Screen.Keypad.Button7.
 */
@Composable
fun DigitButton(
    digit: PinAction.Numeric,
    modifier: Modifier,
    onKeypadClick: (PinAction) -> Unit
) {
    // The haptic handle is read here during composition, because a composition local cannot be
    // read inside the click lambda.
    val keypadClickHaptic = LocalHapticFeedback.current
    JupiterContext {
        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier
                .border(1.dp, colors.foreground.tertiary, CircleShape)
                .clickable(
                    onClick = {
                        keypadClickHaptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onKeypadClick(digit)
                    }
                )
                .testTag("PinCode.Screen.Keypad.Button${digit.number}"),
        ) {
            Text(
                text = "${digit.number}",
                style = scaledTextStyle(typography.bodyNormal.copy(
                    fontWeight = FontWeight.Normal
                ), 1.1f)
            )
        }
    }
}

/**
 * Square key with rounded corners and a clear icon that reports the Delete action it was given.
 */
@Composable
fun BackspaceButton(
    action: PinAction.Delete,
    modifier: Modifier,
    onKeypadClick: (PinAction) -> Unit
) {
    JupiterContext {
        // Zero content padding leaves the icon's own 10 dp padding as the only inset.
        Button(
            contentPadding = PaddingValues(0.dp),
            onClick = { onKeypadClick(action) },
            modifier = modifier
                .aspectRatio(1f),
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.foreground.tertiary
            ),
            shape = RoundedCornerShape(10)
        ) {

            // The tint is taken from the body text style so the icon matches the digit labels.
            Icon(
                modifier = Modifier
                    .padding(all = 10.dp),
                imageVector = Icons.Filled.Clear,
                tint = typography.bodyNormal.color,
                contentDescription = null
            )
        }
    }
}

/**
 * Sends Delete to BackspaceButton and Numeric to DigitButton, passing the cell modifier through
 * unchanged so both kinds of key share the grid sizing.
 */
@Composable
fun ActionButton(
    action: PinAction,
    modifier: Modifier = Modifier,
    onKeypadClick: (PinAction) -> Unit
) {
    JupiterContext {
        when (action) {
            is PinAction.Delete -> {
                BackspaceButton(
                    action = action,
                    modifier = modifier,
                    onKeypadClick = onKeypadClick
                )
            }
            is PinAction.Numeric -> {
                DigitButton(
                    digit = action,
                    modifier = modifier,
                    onKeypadClick = onKeypadClick
                )
            }
        }
    }

}

/**
 * The keys in four rows of three: 1 to 9, then an empty cell, 0 and delete; each key is square.
 */
@Composable
fun KeypadGrid(
    modifier: Modifier,
    onKeypadClick: (PinAction) -> Unit
) {
    // Twelve entries in reading order; null marks the blank bottom-left cell, so 0 sits under 8.
    val keys = (1..9).map { PinAction.Numeric(it) } + listOf(null, PinAction.Numeric(0), PinAction.Delete)
    Column(modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // chunked(3) cuts the list into four rows of three, so a key's place in the list decides
        // its row and column.
        keys.chunked(3).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                row.forEach { action ->
                    val key = Modifier.weight(1f).aspectRatio(1f)
                    // The blank cell gets the same weight and aspect ratio as a key, so each row
                    // splits its width, less the two 24 dp gaps, into three equal square cells.
                    if (action == null) Spacer(key) else ActionButton(action, key, onKeypadClick)
                }
            }
        }
    }
}
