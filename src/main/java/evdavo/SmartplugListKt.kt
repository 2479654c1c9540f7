/*
 * Draws the smart plug screen in Compose. SmartplugScreen shows a blank slate when there are no
 * items and the plug list otherwise, and turns each new uiState.error into a dismissible snackbar.
 * SmartplugList splits the items by plug type into an indoor section and an outdoor section, each
 * with its own header, and draws every item through the SmartplugListItem extension. Each row is a
 * switch list item whose icon, opacity, enabled state and click handling come from the item's
 * status, type, loading flag and settings access. User actions reach the caller only through
 * onItemClick and onChecked, which receive the item the row was built from.
 */
package evdavo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import animations.rememberColorDynamicProperty

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.selvozo.models.Smartplug
import com.selvozo.models.SmartplugStatus
import com.selvozo.crow.R

import components.BlankSlate
import components.HeaderText
import components.JupiterPageContent
import components.SectionHeader
import components.SnackbarScaffold
import app.ui.compose.SwitchListItem

import app.theme2.AppTheme
import app.theme2.JupiterDimens as Dimensions
import app.theme2.JupiterDimens as IconSizes

import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Holds no state of its own; both sections are recomputed from uiState.items on each recomposition
 * and keep the order the items had within each type.
 */
@Composable
fun SmartplugList(
    uiState: EvdaVoUiState,
    onItemClick: (SmartPlugItemModel) -> Unit,
    modifier: Modifier = Modifier,
    onChecked: (SmartPlugItemModel, Boolean) -> Unit
) {
    // Items are split by type only; for example, [indoor A, outdoor B, indoor C] gives indoor [A,
    // C] and outdoor [B].
    val indoorPlugs = uiState.items.filter { it.smartplugType == Smartplug.SmartplugType.INDOOR }
    val outdoorPlugs = uiState.items.filter { it.smartplugType == Smartplug.SmartplugType.OUTDOOR }

    LazyColumn(
        modifier = modifier.padding(bottom = 16.dp),
    ) {
        // A section, header included, appears only when it has at least one item, so a list of
        // only outdoor plugs shows no INDOORS header.
        if (indoorPlugs.isNotEmpty()) {
            item {
                SectionHeader("INDOORS")
            }
            // No key is given, so rows are identified by their position within the section.
            items(items = indoorPlugs) { item ->
                with(item) {
                    // with(item) makes the item the receiver of the extension composable, so the
                    // row reads the item's fields directly and passes the item back through the
                    // callbacks.
                    SmartplugListItem(
                        onItemClick = onItemClick,
                        modifier = Modifier,
                        onChecked = onChecked,
                    )
                }
            }
        }

        if (outdoorPlugs.isNotEmpty()) {
            item {
                SectionHeader("OUTDOORS")
            }
            items(items = outdoorPlugs) { item ->
                with(item) {
                    SmartplugListItem(
                        onItemClick = onItemClick,
                        modifier = Modifier,
                        onChecked = onChecked,
                    )
                }
            }
        }
    }
}

@Composable
fun SmartplugScreen(
    uiState: EvdaVoUiState,
    onItemClick: (SmartPlugItemModel) -> Unit,
    onChecked: (SmartPlugItemModel, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    onErrorShown: () -> Unit
) {
    // Both are remembered, so the same snackbar host and coroutine scope survive recomposition;
    // the scope is cancelled when the screen leaves composition.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    SnackbarScaffold(
        snackbarHostState = snackbarHostState,
        header = { HeaderText(heading = "Evdavo") },
    ) {
        JupiterPageContent {
            Box(modifier = modifier) {
                when {
                    // An empty item list shows the blank slate; any non-empty list goes to
                    // SmartplugList.
                    uiState.items.isEmpty() -> {
                        EmptyState()
                    }

                    else -> {
                        SmartplugList(
                            uiState = uiState,
                            onItemClick = onItemClick,
                            onChecked = onChecked,
                        )
                    }
                }
            }

            // Keyed on the error, so the effect reruns each time a different error value arrives,
            // and a null error does nothing. The snackbar is launched in the remembered scope
            // instead of being awaited here, so a later key change, which cancels this effect,
            // does not cancel a snackbar already showing.
            LaunchedEffect(uiState.error) {
                uiState.error?.let { error ->
                    scope.launch {
                        snackbarHostState.showSnackbar(
                            message = error.toString(),
                            withDismissAction = true
                        )
                    }
                    // Runs right after the launch, without waiting for showSnackbar to return, so
                    // the caller is told the error was shown while the snackbar is still on
                    // screen.
                    onErrorShown()
                }
            }
        }
    }
}

/**
 * Used for any empty list, whatever the plug types, always with the indoor inactive icon, which
 * has no content description.
 */
@Composable
fun EmptyState(modifier: Modifier = Modifier) {
    BlankSlate(
        text = AppTheme.stringResource(R.string.blankslate_cta_evdavo),
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = Dimensions.spacing),
        icon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_smartplug_indoor_inactive),
                contentDescription = null
            )
        }
    )
}

/**
 * The receiver is the item, so the row reads its fields unqualified and this refers to the item
 * inside the callbacks.
 */
@Composable
fun SmartPlugItemModel.SmartplugListItem(
    onItemClick: (SmartPlugItemModel) -> Unit,
    modifier: Modifier = Modifier,
    onChecked: (SmartPlugItemModel, Boolean) -> Unit
) {
    // Indoor plugs load the indoor animation and any other type loads the outdoor one;
    // compositionResult.value stays null until the raw resource has loaded.
    val compositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            if (smartplugType == Smartplug.SmartplugType.INDOOR) R.raw.smartplug_indoor else R.raw.smartplug_outdoor
        )
    )
    // Runs forwards when the plug is off and backwards otherwise
    val animationState = animateLottieCompositionAsState(
        composition = compositionResult.value,
        speed = if (smartplugStatus == SmartplugStatus.OFF) 1f else -1f
    )
    // Built from the same primary foreground colour that tints the static icons.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberColorDynamicProperty(AppTheme.colors.foreground.primary)
    )

    // Unavailable or loading rows are dimmed to 0.7 alpha and get a disabled switch. The switch
    // shows on only for status ON, so every other status appears off.
    SwitchListItem(
        heading = label.orEmpty(),
        switchState = smartplugStatus == SmartplugStatus.ON,
        modifier = Modifier
            .padding(bottom = 8.dp)
            .testTag("Smartplug.List.Item")
            .alpha(if (isStatusUnavailable() || isLoading) 0.7f else 1f),
        headingStyle = AppTheme.typography.bodyNormal,
        headingMaxLines = 1,
        switchEnabled = !isStatusUnavailable() && !isLoading,
        isLoading = isLoading,
        subheading = buildStatusText(AppTheme.resources, Locale.getDefault()),
        subheadingColor = if (isStatusUnavailable()) {
            // The tertiary colour marks an unavailable status; all other states use secondary.
            AppTheme.colors.foreground.tertiary
        } else {
            AppTheme.colors.foreground.secondary
        },
        isClickable = hasSettingsAccess,
        leadingContent = {
            if (statusChanged && !isStatusUnavailable() && !isLoading) {
                // The animation replaces the static icon only after a status change while the row
                // is usable. Progress is read through a lambda, so each frame updates it without
                // recomposing the row.
                LottieAnimation(
                    composition = compositionResult.value,
                    progress = { animationState.progress },
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(IconSizes.medium),
                    dynamicProperties = dynamicProperties
                )
            } else {
                // Status picks the icon's state and type picks its variant: ON gives active, OFF
                // gives inactive and any other status gives the error icon. For example, an
                // OUTDOOR plug with status OFF shows ic_smartplug_outdoor_inactive.
                val icon = when (smartplugStatus) {
                    SmartplugStatus.ON -> when (smartplugType) {
                        Smartplug.SmartplugType.INDOOR -> R.drawable.ic_smartplug_indoor_active
                        Smartplug.SmartplugType.OUTDOOR -> R.drawable.ic_smartplug_outdoor_active
                    }

                    SmartplugStatus.OFF -> when (smartplugType) {
                        Smartplug.SmartplugType.INDOOR -> R.drawable.ic_smartplug_indoor_inactive
                        Smartplug.SmartplugType.OUTDOOR -> R.drawable.ic_smartplug_outdoor_inactive
                    }

                    else -> when (smartplugType) {
                        Smartplug.SmartplugType.INDOOR -> R.drawable.ic_smartplug_indoor_error
                        Smartplug.SmartplugType.OUTDOOR -> R.drawable.ic_smartplug_outdoor_error
                    }
                }

                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(IconSizes.medium),
                    tint = AppTheme.colors.foreground.primary
                )
            }
        },
        onCheckedChange = { isChecked ->
            onChecked(this, isChecked)
        },
        onClick = if (hasSettingsAccess) {
            { onItemClick(this) }
        } else {
            // Without settings access the row gets no click handler, matching isClickable being
            // false.
            null
        }
    )
}
