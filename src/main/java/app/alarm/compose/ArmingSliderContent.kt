/*
 * Builds the arming slider inside a ConstraintLayout: a thumb drawn through
 * ArmStatusScreen.ArmToggleButton, three clickable icons for full arm, disarm and partial arm, two
 * connecting lines and a loading indicator. Two pieces of remembered state are shared by all
 * parts. sliderProgress holds an Animatable with the thumb translation, which click handlers snap.
 * dragOffset holds the integer drag position, which drag handlers update and from which both fade
 * alphas are recomputed on each recomposition. Chosen arm states leave through stateCallback.
 */
package app.alarm.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.selvozo.jupiter.models.ArmViewState
import com.selvozo.jupiter.models.PropertyPresentationModel
import common.IntStateAction
import kotlin.math.roundToInt
import app.theme2.AppTheme

@Composable
fun ConstraintLayoutScope.ArmingSliderContent(
    propertyPresentationModel: PropertyPresentationModel,
    appTheme: AppTheme,
    stateCallback: (ArmViewState) -> Unit,
) {
    // The names are bound by position from createRefs, so reordering them changes which composable
    // each constraint block is attached to.
    val (fullArmRef, fullArmLineRef, disarmRef, partialArmLineRef, partialArmRef, sliderRef, sliderOverlayRef, loadingRef) =
        createRefs()
    val coroutineScope = rememberCoroutineScope()
    // The Animatable starts at 0f and lives across recompositions. Handlers snap this same
    // instance in place instead of replacing the state value.
    val sliderProgress = remember { mutableStateOf(Animatable(0f)) }
    val thumbWidth = 20.dp
    // The 20dp thumb width is converted to pixels at the current density and truncated. For
    // example, at density 2.625 this gives 52.5, which becomes 52.
    val thumbWidthPx = with(LocalDensity.current) { thumbWidth.toPx() }.toInt()
    val dragOffset = remember { mutableIntStateOf(0) }
    val hapticFeedback = LocalHapticFeedback.current
    // The thumb translation is the Animatable's float truncated toward zero. For example, 37.8
    // becomes 37.
    val thumbTranslation = sliderProgress.value
        .value.toInt()
    val armState = propertyPresentationModel.armState
    val sliderOffset = dragOffset.intValue

    val currentArmState = propertyPresentationModel.armState
    val loading = propertyPresentationModel.loading
    // The slider uses the same constraint class as the icon for the current state. DISARMED and
    // UNKNOWN share DisarmedConstraints, and each of the two armed states has its own class.
    val sizeConfig = when (currentArmState) {
        ArmViewState.ARMED_TOTAL -> Modifier.constrainAs(sliderRef, ArmedTotalConstraints(currentArmState, loading))

        ArmViewState.DISARMED, ArmViewState.UNKNOWN ->
            Modifier.constrainAs(sliderRef, DisarmedConstraints(currentArmState, loading))

        ArmViewState.ARMED_PARTIAL -> Modifier.constrainAs(sliderRef, ArmedPartialConstraints(currentArmState, loading))
    }.zIndex(0f)
    // The overlay constraints are rebuilt only when sliderRef changes identity.
    val overlayConstraints = remember(sliderRef) { TrackOverlayConstraints(sliderRef) }
    val overlayModifier = Modifier.constrainAs(sliderOverlayRef, overlayConstraints)
    // onDrag and onDragAction are remembered once. onRestore and onRelease are rebuilt on every
    // recomposition, so they always see the latest model and stateCallback.
    val onDrag = remember { DragOffsetUpdate(dragOffset, 0) }
    val onRestore = SliderStateRestore(coroutineScope, propertyPresentationModel, sliderProgress)
    val onRelease = DragReleaseHandler(dragOffset, hapticFeedback, stateCallback)
    val onDragAction = remember { IntStateAction(dragOffset, 3) }
    ArmStatusScreen.ArmToggleButton(
        thumbTranslation,
        armState,
        sliderOffset,
        sizeConfig,
        overlayModifier,
        onDrag,
        onRestore,
        onRelease,
        onDragAction
    )

    // Full arm controls fade from 1 to 0.5 while the drag offset goes from dragCenter to dragUpperBound
    val fullArmOffset = dragOffset.intValue
    // For dragOffset values between dragCenter and dragUpperBound, alpha falls linearly from 1 to
    // 0.5 and is rounded to two decimals. For example, with a center of 0 and an upper bound of
    // 100, an offset of 50 gives 1 - 0.5 × 0.5 = 0.75. At exactly the upper bound it gives 0.5,
    // which matches the clamp above it.
    val fullArmAlpha = if (fullArmOffset <= ArmStatusScreen.dragCenter) {
        1f
    } else if (fullArmOffset > ArmStatusScreen.dragUpperBound) {
        0.5f
    } else {
        ((1 - (fullArmOffset.toFloat() - ArmStatusScreen.dragCenter) /
            (ArmStatusScreen.dragUpperBound - ArmStatusScreen.dragCenter) * 0.5f) * 100).roundToInt() / 100f
    }
    // The icon is clickable only when the panel is not already ARMED_TOTAL. The attached draggable
    // has an empty DraggableState, so vertical drag deltas on this icon do nothing. Its placement
    // callback is remembered per thumbWidthPx.
    Icon(
        painter = painterResource(2131165445),
        contentDescription = stringResource(2131952304),
        tint = ArmStatusScreen.buttonColor(propertyPresentationModel.armState, ArmViewState.ARMED_TOTAL)
            .copy(alpha = fullArmAlpha),
        modifier = Modifier
            .constrainAs(
                fullArmRef,
                ArmedTotalConstraints(propertyPresentationModel.armState, propertyPresentationModel.loading)
            )
            .padding(start = thumbWidth)
            .size(thumbWidth)
            .zIndex(1f)
            .draggable(state = DraggableState {}, orientation = Orientation.Vertical)
            .onGloballyPositioned(remember(thumbWidthPx) { FullArmButtonPlacement(thumbWidthPx) })
            .clickable(
                enabled = propertyPresentationModel.armState != ArmViewState.ARMED_TOTAL,
                onClick = ArmButtonClick(
                    propertyPresentationModel,
                    hapticFeedback,
                    stateCallback,
                    coroutineScope,
                    sliderProgress
                )
            )
            .testTag("full_arm")
    )
    // The line between the full arm and disarm icons uses fullArmAlpha, so it fades together with
    // the full arm icon while dragging.
    Spacer(
        modifier = Modifier
            .background(
                ArmStatusScreen.buttonColor(propertyPresentationModel.armState, ArmViewState.ARMED_TOTAL)
                    .copy(alpha = fullArmAlpha)
            )
            .constrainAs(fullArmLineRef, ArmStatusConstraints(fullArmRef, disarmRef, propertyPresentationModel))
            .zIndex(1f)
    )

    // The disarm icon draws one drawable only when the state is UNKNOWN and nothing is loading,
    // and another otherwise. Its tint comes from the theme and does not fade with drag. Clicks are
    // enabled unless the state is DISARMED.
    Icon(
        painter = painterResource(
            if (propertyPresentationModel.armState == ArmViewState.UNKNOWN && !propertyPresentationModel.loading) {
                2131165671
            } else {
                2131165447
            }
        ),
        contentDescription = stringResource(2131952163),
        tint = appTheme.colors.icon,
        modifier = Modifier
            .constrainAs(
                disarmRef,
                DisarmedConstraints(propertyPresentationModel.armState, propertyPresentationModel.loading)
            )
            .size(thumbWidth)
            .zIndex(1f)
            .onGloballyPositioned(remember(thumbWidthPx) { DisarmButtonPlacement(thumbWidthPx) })
            .clickable(
                enabled = propertyPresentationModel.armState != ArmViewState.DISARMED,
                onClick = ArmingSwitchAction(
                    propertyPresentationModel,
                    hapticFeedback,
                    stateCallback,
                    coroutineScope,
                    sliderProgress,
                    0
                )
            )
            .testTag("disarm")
    )

    // Partial arm controls fade from 1 to 0.5 while the drag offset goes from dragCenter to dragLowerBound
    val partialArmOffset = dragOffset.intValue
    // This mirrors the full arm fade toward dragLowerBound. For example, with a lower bound of
    // -100 and a center of 0, an offset of -50 gives 0.5 × 0.5 + 0.5 = 0.75. At the lower bound it
    // gives 0.5, and at the center it gives 1.
    val partialArmAlpha = if (partialArmOffset >= ArmStatusScreen.dragCenter) {
        1f
    } else if (partialArmOffset < ArmStatusScreen.dragLowerBound) {
        0.5f
    } else {
        (((partialArmOffset.toFloat() - ArmStatusScreen.dragLowerBound) /
            (ArmStatusScreen.dragCenter - ArmStatusScreen.dragLowerBound) * 0.5f + 0.5f) * 100).roundToInt() / 100f
    }
    // The line between the disarm and partial arm icons uses partialArmAlpha, so it fades with the
    // partial arm icon.
    Spacer(
        modifier = Modifier
            .background(
                ArmStatusScreen.buttonColor(propertyPresentationModel.armState, ArmViewState.ARMED_PARTIAL)
                    .copy(alpha = partialArmAlpha)
            )
            .constrainAs(partialArmLineRef, PartialArmConstraints(disarmRef, partialArmRef, propertyPresentationModel))
            .zIndex(1f)
    )
    // The icon is clickable only when the state is not ARMED_PARTIAL. It is padded at the end,
    // whereas the full arm icon is padded at the start.
    Icon(
        painter = painterResource(2131165448),
        contentDescription = stringResource(2131952382),
        tint = ArmStatusScreen.buttonColor(propertyPresentationModel.armState, ArmViewState.ARMED_PARTIAL)
            .copy(alpha = partialArmAlpha),
        modifier = Modifier
            .constrainAs(
                partialArmRef,
                ArmedPartialConstraints(propertyPresentationModel.armState, propertyPresentationModel.loading)
            )
            .padding(end = thumbWidth)
            .size(thumbWidth)
            .zIndex(1f)
            .onGloballyPositioned(remember(thumbWidthPx) { PartialArmButtonPlacement(thumbWidthPx) })
            .clickable(
                enabled = propertyPresentationModel.armState != ArmViewState.ARMED_PARTIAL,
                onClick = PartialArmButtonClick(
                    propertyPresentationModel,
                    hapticFeedback,
                    stateCallback,
                    coroutineScope,
                    sliderProgress
                )
            )
            .testTag("partial_arm")
    )
    // This layout scope is passed so the indicator can be constrained through loadingRef relative
    // to sliderRef within the same ConstraintLayout.
    ArmStatusScreen.LoadingIndicator(this, propertyPresentationModel.loading, loadingRef, sliderRef, null)
}
