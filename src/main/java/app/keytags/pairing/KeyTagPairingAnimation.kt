/*
 * Plays a scripted pairing animation: a KeyTag image slides up toward a keypad image, and the
 * keypad then steps through row-highlight states. The box's measured height, kept in boxHeight by
 * the size callback, sets the keypad and tag sizes and how far the tag travels. One LaunchedEffect
 * owns the timeline by writing keyTagPosition and keyPadStatus, and composition redraws from those
 * two states. After the keypad reaches AllRowsOn for the second time, the effect calls onSuccess
 * and stops.
 */
package app.keytags.pairing

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.selvozo.domain.keytags.model.KeyTagColor
import com.selvozo.ui.R
import com.selvozo.ui.keytags.screens.startpairing.KeyPadStatus
import com.selvozo.ui.keytags.screens.startpairing.KeyTagPosition
import kotlinx.coroutines.delay
import app.theme2.AppTheme

/**
 * Displays the animated keypad pairing visuals (keypad icon and moving KeyTag).
 */
@Composable
fun KeypadAndKeyTagAnimation(
    selectedColor: KeyTagColor,
    onSuccess: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Drives both the keypad drawable and the visibility of the KeyTag icon. Only the
    // LaunchedEffect below changes it.
    var keyPadStatus by remember { mutableStateOf(KeyPadStatus.AllRowsOn) }
    var keyTagPosition by remember { mutableStateOf(KeyTagPosition.Bottom) }
    val density = LocalDensity.current
    // Measured height in pixels. It is 0 until the first size callback, so every derived size and
    // offset is zero on the first frame.
    var boxHeight by remember { mutableIntStateOf(0) }

    var bottomKeytagSize by remember { mutableFloatStateOf(0F) }

    // Reading boxHeight inside derivedStateOf refreshes the target whenever the box is resized.
    // For example, a 1000 px box gives -400 px, which lifts the tag 400 px up from the bottom.
    val targetOffsetPx by remember {
        derivedStateOf {
            -(boxHeight * 0.4f)
        }
    }

    // The bottom target is bottomKeytagSize, which starts at 0 and leaves the tag on the bottom
    // edge. Switching keyTagPosition animates between the two targets over 500 ms.
    val keyTagOffset by animateFloatAsState(
        targetValue = if (keyTagPosition == KeyTagPosition.Top) targetOffsetPx else bottomKeytagSize,
        animationSpec = tween(durationMillis = 500),
        label = ""
    )

    // Remembered so the onSizeChanged modifier receives the same lambda instance on every
    // recomposition.
    val onSizeChanged: (IntSize) -> Unit = remember {
        {
                result: IntSize -> boxHeight = result.height
        }
    }

    Box(
        modifier = modifier.onSizeChanged(onSizeChanged),
        contentAlignment = Alignment.Center
    ) {
        // Keypad takes 60 % of the box height, the KeyTag 20 %
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(start = 2.dp)
                .height(with(density) { (boxHeight * 0.6f).toDp() })
                .aspectRatio(0.55f)
        ) {
            // AppTheme.displayMetrics.select chooses between the plain keypad-plus drawable and
            // its landscape variant.
            val keypadPlus = AppTheme.displayMetrics.select(
                { R.drawable.keypad_plus },
                { R.drawable.keypad_plus_landscape_drawable }
            )
            Image(painter = painterResource(keypadPlus), contentDescription = null)

            Image(
                painter = painterResource(
                    when (keyPadStatus) {
                        KeyPadStatus.AllRowsOn -> R.drawable.keypad_black
                        KeyPadStatus.AllRowsOff -> R.drawable.keypad_dark_off
                        KeyPadStatus.FirstRowOff -> R.drawable.keypad_highlight_first_row
                        KeyPadStatus.SecondRowOff -> R.drawable.keypad_highlight_second_row
                        KeyPadStatus.ThirdRowOff -> R.drawable.keypad_highlight_third_row
                        KeyPadStatus.FourthRowOff -> R.drawable.keypad_highlight_fourth_row
                    }
                ),
                contentDescription = null
            )

        }
        // Picks one drawable for each KeyTagColor. The height is 20% of the box, so a 1000 px box
        // gives a 200 px tag.
        Image(
            painter = painterResource(
                when (selectedColor) {
                    KeyTagColor.BLACK -> R.drawable.keytag_black
                    KeyTagColor.BLUE -> R.drawable.keytag_blue
                    KeyTagColor.GREEN -> R.drawable.keytag_green
                    KeyTagColor.RED -> R.drawable.keytag_red
                    KeyTagColor.YELLOW -> R.drawable.keytag_yellow
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset(y = with(density) { keyTagOffset.toDp() })
                .padding(start = 2.dp)
                .height(with(density) { (boxHeight * 0.2f).toDp() }),
            contentScale = ContentScale.Crop
        )

        // Fades the icon in only while every row is off. This first happens when the effect sets
        // AllRowsOff, then once in each loop cycle.
        AnimatedVisibility(
            visible = keyPadStatus == KeyPadStatus.AllRowsOff,
            modifier = Modifier
                .padding(end = 20.dp)
                .align(Alignment.TopEnd),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            KeyTagIcon()
        }

        // Kept in remembered state, so the loop's position is stored outside the coroutine.
        var currentIndex by remember { mutableIntStateOf(0) }

        val keyPadStatuses = arrayOf(
            KeyPadStatus.FirstRowOff,
            KeyPadStatus.SecondRowOff,
            KeyPadStatus.ThirdRowOff,
            KeyPadStatus.FourthRowOff,
            KeyPadStatus.AllRowsOff,
            KeyPadStatus.AllRowsOn
        )
        // The constant key starts the effect once when it enters composition. The coroutine is
        // cancelled when the composable leaves.
        LaunchedEffect(true) {
            delay(1000L)
            keyTagPosition = KeyTagPosition.Top
            delay(1650L)
            keyPadStatus = KeyPadStatus.AllRowsOff
            // Timeline: the tag rises at 1000 ms, all rows go off at 2650 ms, and FirstRowOff
            // appears at 3550 ms. After that, each state lasts 900 ms.
            var pairingRunCount = 0
            var status = keyPadStatuses[currentIndex]
            delay(900L)
            while (true) {
                keyPadStatus = status

                // AllRowsOn is the last entry, so every reach marks one full cycle. The first
                // happens at 8050 ms, and the second at 13450 ms calls onSuccess.
                if(keyPadStatus == KeyPadStatus.AllRowsOn){
                    pairingRunCount++
                    if(pairingRunCount == 2){
                        onSuccess()
                        break
                    }
                }

                // The modulo wraps the index from 5 back to 0, so FirstRowOff follows AllRowsOn.
                currentIndex = (currentIndex + 1) % keyPadStatuses.size
                status = keyPadStatuses[currentIndex]
                delay(900L)
            }
        }
    }
}

/**
 * Shows the KeyTag icon tinted with the theme's primary foreground color.
 */
@Composable
fun KeyTagIcon() {
    Icon(
        painter = painterResource(2131165322),
        contentDescription = null,
        tint = AppTheme.colors.foreground.primary,
    )
}
