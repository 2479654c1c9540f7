/*
 * Draws the alarm arm-status panel and the drag slider that moves between the disarmed, partial
 * and total arm positions, plus the small rules for when a transition is allowed and how it is
 * coloured. ArmStatusContent shows the title, the localized state label and an info row with a
 * spinner or info icon and coloured text. ArmToggleButton turns horizontal drags into a clamped
 * offset kept in the PropertyViewState from localStateHolder, and ArmStateIndicator cross-fades
 * two stacked circles. The file-level thresholds and loading flag are shared by all of these
 * composables, and the bounds and fade math assume the thresholds are ordered disarmed <= partial
 * <= total. canTransition gates both notifyTransition and transitionColor.
 */
package app.alarm.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.alarm.R
import com.selvozo.jupiter.models.ArmViewState
import com.selvozo.jupiter.models.PropertyPresentationModel
import com.selvozo.crow.home.daldenix.ArmStateHandler
import app.ui.compose.StyledText
import hint.HintScope
import hint.HintTarget
import hint.Role
import app.theme2.AppTheme
import theme.DefaultJupiterTheme
import app.theme2.JupiterThemeOptional as JupiterTheme
import kotlin.math.roundToInt

/**
 * Static composition local holding the drag state; ArmToggleButton reads and writes its
 * dragOffset, so toggles without their own provider all share the single default instance.
 */
val localStateHolder = staticCompositionLocalOf { PropertyViewState() }
/**
 * The local val of the same name in ArmStatusContent shadows this one, so that function never
 * reads or writes it.
 */
private var currentArmState = ArmViewState.UNKNOWN

/**
 * Shared slider positions, in pixels. The fade fractions and drag bounds below assume
 * disarmedThreshold <= partialThreshold <= totalThreshold.
 */
private var armedStatusCount = 0
private var disarmedThreshold = 0
private var partialThreshold = 0
private var totalThreshold = 0

/**
 * Written on every composition of ArmStatusContent and read there to pick the info text colour.
 */
private var isLoading = false

@Composable
fun ArmStatusContent(
    propertyModel: PropertyPresentationModel,
    modifier: Modifier,
    listener: ArmStateHandler
) {
    val title = stringResource(id = app.alarm.R.string.alarm_content_arm_status_title)
    // Maps the model's arm state to its localized label; the when is exhaustive over the four
    // ArmViewState values.
    val currentArmState = stringResource(
        id = when (propertyModel.armState) {
            ArmViewState.UNKNOWN -> R.string.all_unknown
            ArmViewState.DISARMED -> R.string.all_disarmed
            ArmViewState.ARMED_PARTIAL -> R.string.all_partial
            ArmViewState.ARMED_TOTAL -> R.string.all_armed
        }
    )

    // Updates the file-level flag before the Row below reads it for the text colour.
    isLoading = propertyModel.loading

    Column(
        modifier = modifier
            .background(AppTheme.colors.background.primary)
    ) {
        JupiterTheme(appThemeColors = AppTheme.appThemeColors, true) {
            ArmStatusScreenContent(
                title,
                propertyModel,
                currentArmState,
                armStateListener = listener
            )
        }

        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = 8.dp)
        ) {
            StatusIndicator(
                propertyModel,
                produceState(initialValue = propertyModel.loading, propertyModel.loading) {
                    value = propertyModel.loading
                }.value
            )
            StyledText(
                text = propertyModel.info.infoText,
                color = when {
                    // Warning takes precedence over loading: a warning shows warning colour even
                    // while loading is true.
                    propertyModel.info.warning -> AppTheme.colors.text.warning

                    isLoading -> {
                        AppTheme.colors.text.secondary
                    }

                    else -> AppTheme.colors.text.primary
                },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testTag("info"),
                lineHeight = 1.5f,
                fontSize = 14.sp
            )
        }
    }
}

// Cross-fades the armed and disarmed circles depending on where the position lies between the thresholds.
@Composable
private fun ArmStateIndicator(
    it: Int,
    content: @Composable BoxScope.() -> Unit = {}
) {
    // Strict bounds keep both denominators positive. Inside (disarmed, partial) partial minus
    // disarmed is greater than zero, and inside (partial, total) total minus partial is greater
    // than zero. Example with thresholds 0, 100 and 200: position 50 gives fraction 0.5 and alphas
    // 0.5/0.5. Position 100 gives 0/1, position 150 gives 0.5/0.5, and positions at or outside 0
    // or 200 give 1/0.
    val (armedAlpha, disarmedAlpha) = when {
        it > disarmedThreshold && it < totalThreshold -> when {
            it == partialThreshold -> 0f to 1f

            it < partialThreshold -> {
                val fraction = (it.toFloat() - disarmedThreshold) / (partialThreshold - disarmedThreshold)
                (1f - fraction) to fraction
            }

            else -> {
                val fraction = (it.toFloat() - partialThreshold) / (totalThreshold - partialThreshold)
                fraction to (1f - fraction)
            }
        }

        else -> 1f to 0f
    }

    // Both circles are emitted in the caller's Box and stack on top of each other, and content is
    // composed inside each one, so it appears twice.
    ArmedCircle(armedAlpha) {
        content()
    }
    DisarmedCircle(disarmedAlpha) {
        content()
    }
}

@Composable
private fun DisarmedCircle(
    it: Float,
    content: @Composable BoxScope.() -> Unit
) {
    // Only differs from ArmedCircle by running the same colour lookup inside DefaultJupiterTheme.
    DefaultJupiterTheme {
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
                .background(AppTheme.colors.highlight.primary.copy(alpha = it))
        ) {
            content()
        }
    }

}

@Composable
private fun ArmedCircle(it: Float, content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier
            .size(60.dp)
            .clip(CircleShape)
            .background(AppTheme.colors.highlight.primary.copy(alpha = it)),
    ) {
        content()
    }
}

@Composable
fun ArmToggleButton(
    currentArmedStatusCount: Int,
    targetState: ArmViewState,
    transitionWidth: Int,
    modifier: Modifier,
    iconModifier: Modifier,
    listener: (LayoutCoordinates) -> Unit,
    previousState: ArmingSwitchAction,
    iconProperties: ArmingSliderTheme,
    content: () -> Unit
) {

    val dragging = remember { mutableStateOf(false) }

    val flow = localStateHolder.current

    // Drag bounds, relative to the anchor of the current state
    val disarmedTr = when (targetState) {
        ArmViewState.ARMED_TOTAL,
        ArmViewState.DISARMED -> disarmedThreshold

        ArmViewState.UNKNOWN,
        ArmViewState.ARMED_PARTIAL -> partialThreshold
    } - thresholdFor(targetState)

    // Upper drag bound with the same example: DISARMED gives 200-100 = 100, ARMED_TOTAL gives
    // 100-0 = 100, ARMED_PARTIAL gives 200-200 = 0 and UNKNOWN gives 0, so UNKNOWN cannot move.
    // coerceIn throws if this is below the lower bound, which the threshold ordering prevents.
    val offset = when (targetState) {
        ArmViewState.ARMED_TOTAL,
        ArmViewState.UNKNOWN -> partialThreshold

        ArmViewState.DISARMED,
        ArmViewState.ARMED_PARTIAL -> totalThreshold
    } - thresholdFor(targetState)

    val hapticFeedback = LocalHapticFeedback.current

    // A drag is accepted only if it starts within 100 px of transitionWidth. Otherwise the later
    // callbacks ignore the movement.
    val onDragStart = { start: Offset ->
        dragging.value = isNear(start.x.roundToInt(), transitionWidth)
        if (dragging.value) {
            flow.dragOffset = 0f
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }

    val onHorizontalDrag = { change: PointerInputChange, dragAmount: Float ->
        if (dragging.value) {
            // Consuming the change keeps the drag from also reaching outer gesture handlers.
            change.consume()
            // Accumulates raw movement; clamping happens only when the offset is read in the
            // layout lambda below.
            flow.dragOffset += dragAmount
            hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            content()
        }
    }

    // Runs on every drag end, even when the drag was rejected at start, then resets the shared
    // offset.
    val onDragEnd = {
        iconProperties.invoke()
        flow.dragOffset = 0f
    }

    val onDragCancel = {
        flow.dragOffset = 0f
    }

    Box(
        modifier = iconModifier
            .zIndex(5f)
            .background(Color.Transparent)
            .pointerInput(Unit) {
                detectHorizontalDragGestures(
                    onDragStart = onDragStart,
                    onDragEnd = onDragEnd,
                    onDragCancel = onDragCancel,
                    onHorizontalDrag = onHorizontalDrag
                )
            }
    )

    Box(
        modifier = modifier
            .size(60.dp)
            .offset {
                // The x position is currentArmedStatusCount plus the clamped drag. Example: count
                // 100, drag 250 and bounds -100..100 give x = 200.
                IntOffset(
                    currentArmedStatusCount + flow.dragOffset.roundToInt().coerceIn(disarmedTr, offset),
                    0
                )
            }
            .onGloballyPositioned { listener(it) }
    ) {
        ArmStateIndicator(transitionWidth)
        previousState.invoke()
    }
}

@Composable
private fun RowScope.StatusIndicator(
    it: PropertyPresentationModel,
    isLoading: Boolean
) {
    when {
        // Both the model flag and the produced value must be true for the spinner to show.
        it.loading && isLoading -> {
            CircularProgressIndicator(
                color = when {
                    it.info.warning -> AppTheme.colors.text.warning
                    else -> AppTheme.colors.text.primary
                },
                strokeWidth = 2.dp,
                modifier = Modifier
                    .padding(start = 2.dp, end = 4.dp)
                    .size(16.dp)
                    .align(Alignment.CenterVertically)
            )
        }

        // Shows the info icon for an unknown state or any warning; otherwise nothing is drawn.
        it.armState == ArmViewState.UNKNOWN || it.info.warning -> {
            Icon(
                painter = painterResource(id = R.drawable.all_information_mark),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(14.dp)
                    .align(Alignment.CenterVertically),
                tint = when {
                    it.info.warning -> AppTheme.colors.text.warning
                    else -> AppTheme.colors.text.primary
                },
            )
        }

        else -> {}
    }
}


/**
 * Loading is reported only while the state is still UNKNOWN. A known state keeps Role.Default even
 * while loading.
 */
fun roleFor(state: ArmViewState, loading: Boolean): Role =
    if (state == ArmViewState.UNKNOWN && loading) Role.Loading else Role.Default

@Composable
fun HintScope.AnimatedInfoBadge(
    visible: Boolean,
    enter: HintTarget,
    exit: HintTarget,
    modifier: Modifier = Modifier
) {
    // Fades the info icon in and out and registers it as a hint target, with enter passed directly
    // and exit given through the lambda.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier
            .zIndex(3f)
            .hintTarget(enter) { exit },
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Icon(
            painter = painterResource(id = R.drawable.all_information_mark),
            contentDescription = null
        )
    }
}

/**
 * True when the two values differ by at most 100, inclusive. Example: position 250 matches targets
 * 150 through 350, but not 351.
 */
fun isNear(position: Int, target: Int): Boolean {
    return target <= position + 100 && position - 100 <= target
}

/**
 * Same check as isNear with a tolerance of 20.
 */
fun isVeryNear(position: Int, target: Int): Boolean {
    return target <= position + 20 && position - 20 <= target
}

fun notifyTransition(
    current: ArmViewState,
    updating: Boolean,
    target: ArmViewState,
    listener: (ArmViewState) -> Unit
) {

    // Fires only when no update is in progress and canTransition allows the move; otherwise the
    // call does nothing.
    if (!updating && current.canTransition(target)) {
        listener.invoke(target)
    }
}

/**
 * UNKNOWN allows no transition. DISARMED may go to either armed state, and both armed states may
 * only go to DISARMED, so partial and total never switch directly.
 */
fun ArmViewState.canTransition(target: ArmViewState): Boolean {
    return when (this) {
        ArmViewState.UNKNOWN -> false
        ArmViewState.DISARMED -> when (target) {
            ArmViewState.UNKNOWN,
            ArmViewState.DISARMED -> false

            ArmViewState.ARMED_TOTAL,
            ArmViewState.ARMED_PARTIAL -> true
        }

        ArmViewState.ARMED_TOTAL,
        ArmViewState.ARMED_PARTIAL -> when (target) {
            ArmViewState.ARMED_TOTAL,
            ArmViewState.ARMED_PARTIAL,
            ArmViewState.UNKNOWN -> false

            ArmViewState.DISARMED -> true
        }
    }
}

@Composable
fun ArmViewState.transitionColor(target: ArmViewState) = when {
    canTransition(target) -> AppTheme.colors.primary
    this != target -> AppTheme.colors.text.secondary
    else -> AppTheme.colors.primary
}

/**
 * Gives the anchor that both drag bounds are measured from. UNKNOWN falls through to
 * partialThreshold, the same as DISARMED.
 */
private fun thresholdFor(target: ArmViewState): Int {
    return when (target) {
        ArmViewState.DISARMED -> partialThreshold
        ArmViewState.ARMED_TOTAL -> disarmedThreshold
        ArmViewState.ARMED_PARTIAL -> totalThreshold
        else -> partialThreshold
    }
}
