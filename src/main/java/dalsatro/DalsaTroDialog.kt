/*
 * Builds the video consent dialog's Compose content: a screen with a grant option, a deny option,
 * a four-entry FAQ and an underlined terms link, plus a collector that forwards one-off effects to
 * a result handler. DalsaTroContent wraps ConsentScreen in the optional Jupiter theme and turns
 * the GrantConsentAction, DenyConsentAction and OpenTermsAction objects into plain lambdas.
 * ConsentScreen uses the current DalsaTro value to decide each option's selected state and click
 * handler, so the option matching that value gets no handler. CollectEffects runs alongside and
 * collects the effect flow only while the lifecycle is at least STARTED.
 */
package dalsatro

import app.theme2.AppTheme
import app.theme2.JupiterThemeOptional
import android.os.Build
import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.selvozo.crow.R
import com.selvozo.crow.dialog.dalsatro.ClearPinCodeAction
import com.selvozo.crow.dialog.dalsatro.ConsentResultHandler
import com.selvozo.crow.dialog.dalsatro.DenyConsentAction
import com.selvozo.crow.dialog.dalsatro.GrantConsentAction
import com.selvozo.crow.dialog.dalsatro.OpenTermsAction
import com.selvozo.crow.dialog.dalsatro.DalsaTro
import com.selvozo.crow.dialog.dalsatro.DalsaTroDelayedAction
import com.selvozo.crow.dialog.dalsatro.DalsaTroResult
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.ui.compose.TitledParagraph
import app.resources.ResourceProvider
import app.theme2.JupiterDimens

/** Renders a Jupiter FAQ section below the consent choices. */
@Composable
fun FaqSection(
    modifier: Modifier
) {
    // Items stack from the top and align to the start edge; the caller's modifier supplies the
    // outer spacing, and ConsentScreen passes 48dp on top and 8dp horizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitledParagraph(
            title = AppTheme.stringResource(R.string.video_consent_dialog_faq_title),
        )
        // Only the first item gets top padding, which separates it from the title; later items
        // rely on the VerticalSpacer between them.
        FaqItem(
            question = AppTheme.stringResource(R.string.video_consent_dialog_faq_1_question),
            answer = AppTheme.stringResource(R.string.video_consent_dialog_faq_1_answer),
            modifier = Modifier.padding(top = JupiterDimens.spacing),
        )
        // Spacers sit between items and not after the last one, so the four items get three 8dp
        // gaps.
        VerticalSpacer()
        FaqItem(
            question = AppTheme.stringResource(R.string.video_consent_dialog_faq_2_question),
            answer = AppTheme.stringResource(R.string.video_consent_dialog_faq_2_answer),
        )
        VerticalSpacer()
        FaqItem(
            question = AppTheme.stringResource(R.string.video_consent_dialog_faq_3_question),
            answer = AppTheme.stringResource(R.string.video_consent_dialog_faq_3_answer),
        )
        VerticalSpacer()
        FaqItem(
            question = AppTheme.stringResource(R.string.video_consent_dialog_faq_4_question),
            answer = AppTheme.stringResource(R.string.video_consent_dialog_faq_4_answer),
        )
    }
}

/** Renders a single FAQ entry. */
@Composable
fun FaqItem(
    question: String,
    answer: String,
    modifier: Modifier = Modifier
) {
    // Wrapped in the optional theme with a null resource provider, the same way DalsaTroContent
    // and ConsentOption wrap their content.
    JupiterThemeOptional(resourceProvider = null) {
        TitledParagraph(
            title = question,
            description = answer,
            modifier = modifier,
        )
    }
}

/** Adds a small vertical gap between FAQ entries. */
@Composable
fun VerticalSpacer(
    modifier: Modifier = Modifier
) {
    // The fixed 8dp height is appended after the caller's modifier, so anything passed in applies
    // around this gap.
    Spacer(modifier = modifier.height(8.dp))
}

/** Renders the video consent screen content for the current dialog state. */
@Composable
fun DalsaTroContent(
    snackbarHostState: SnackbarHostState,
    consent: DalsaTro,
    brand: String,
    previousConsent: DalsaTro,
    enabled: Boolean,
    onGrant: GrantConsentAction,
    onDeny: DenyConsentAction,
    onTerms: OpenTermsAction,
    modifier: Modifier = Modifier,
    delayed: DalsaTroDelayedAction
) {
    // The action objects are invoked inside fresh lambdas, so ConsentScreen depends only on plain
    // () -> Unit callbacks; consent is passed on as current.
    JupiterThemeOptional(resourceProvider = null) {
        ConsentScreen(
            current = consent,
            brand = brand,
            previousConsent = previousConsent,
            enabled = enabled,
            onGranted = { onGrant() },
            onDeclined = { onDeny() },
            onTerms = { onTerms() },
            modifier = modifier,
        )
    }
}

/**
 * Lays out the title, both choices, the FAQ and the terms link in one column. current decides
 * which option is selected and which is clickable, previousConsent sets each option's visible
 * flag, and enabled gates clicks on both options.
 */
@Composable
fun ConsentScreen(
    current: DalsaTro,
    brand: String,
    previousConsent: DalsaTro,
    enabled: Boolean,
    onGranted: () -> Unit,
    onDeclined: () -> Unit,
    modifier: Modifier = Modifier,
    onTerms: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(vertical = JupiterDimens.spacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitledParagraph(
            title = AppTheme.stringResource(R.string.video_consent_dialog_title),
            modifier = Modifier.padding(horizontal = 8.dp),
        )
        // Example: with current == Granted, this option gets selected = true and onClick = null,
        // so tapping it again does nothing, while the deny option keeps its handler and can still
        // switch the choice.
        ConsentOption(
            title = AppTheme.stringResource(R.string.video_consent_dialog_accept_title),
            description = AppTheme.stringResource(R.string.video_consent_dialog_accept_description, brand),
            enabled = enabled,
            selected = current == DalsaTro.Granted,
            icon = painterResource(id = R.drawable.ic_ok),
            iconStyle = JupiterIconBadgeStyle.Success,
            visible = previousConsent == DalsaTro.Granted,
            onClick = onGranted.takeIf { current != DalsaTro.Granted },
            modifier = Modifier
                .padding(top = JupiterDimens.spacing)
                .testTag("DalsaTroDialog.Screen.Accept"),
        )
        // Mirrors the accept option with the Denied value, the alert badge style and a fixed 16dp
        // top gap instead of the theme spacing.
        ConsentOption(
            title = AppTheme.stringResource(R.string.video_consent_dialog_deny_title),
            description = AppTheme.stringResource(R.string.video_consent_dialog_deny_description, brand),
            enabled = enabled,
            selected = current == DalsaTro.Denied,
            icon = painterResource(id = R.drawable.ic_cancel),
            iconStyle = JupiterIconBadgeStyle.Alert,
            visible = previousConsent == DalsaTro.Denied,
            onClick = onDeclined.takeIf { current != DalsaTro.Denied },
            modifier = Modifier
                .padding(top = 16.dp)
                .testTag("DalsaTroDialog.Screen.Deny"),
        )
        // The FAQ stays below both options regardless of the consent state.
        FaqSection(
            modifier = Modifier
                .padding(top = 48.dp)
                .padding(horizontal = 8.dp)
        )
        // The terms link's click is not tied to enabled, so it still opens the terms while the
        // consent options are disabled.
        Text(
            text = AppTheme.stringResource(R.string.video_consent_dialog_terms),
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 8.dp)
                .clickable { onTerms() },
            color = AppTheme.colors.foreground.action,
            textDecoration = TextDecoration.Underline,
            style = AppTheme.typography.bodyNormal,
        )
    }
}

/**
 * Shows the title and description side by side in a Row. Clicks are accepted only when enabled is
 * true and onClick is non-null, and ConsentScreen relies on this to block re-selecting the current
 * choice.
 */
@Composable
fun ConsentOption(
    title: String,
    description: String,
    enabled: Boolean,
    selected: Boolean,
    icon: Painter,
    iconStyle: JupiterIconBadgeStyle,
    visible: Boolean,
    modifier: Modifier,
    onClick: (() -> Unit)?
) {
    JupiterThemeOptional(resourceProvider = null) {
        // Because enabled already requires a handler, the ?.invoke() call only runs with a
        // non-null onClick.
        Row(
            modifier = modifier.clickable(enabled = enabled && onClick != null) { onClick?.invoke() }
        ) {
            Text(
                text = title
            )
            Text(
                text = description
            )
        }
    }
}

/**
 * Passes every value that effects emits to handler.handleConsentResult, together with the
 * PIN-clearing action, a composition-bound scope, the snackbar host and the resource provider for
 * messages.
 */
@Composable
fun CollectEffects(
    effects: Flow<*>,
    messages: ResourceProvider,
    snackbarHostState: SnackbarHostState,
    clearPin: ClearPinCodeAction,
    handler: ConsentResultHandler
) {
    // This scope lasts as long as the composable stays in composition. Work the handler launches
    // in it is therefore cancelled when the composable leaves, not when collection pauses below
    // STARTED.
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, the effect starts once when CollectEffects enters composition and is not
    // restarted when effects, handler or other parameters change on recomposition.
    LaunchedEffect(Unit) {
        // Collection is cancelled when the owner drops below STARTED, and a new collect begins
        // each time the owner returns to STARTED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Effects arrive typed as Any? because the flow is Flow<*>. They are handled one at a
            // time in order, so a slow handler call delays the next one.
            effects.collect { effect ->
                handler.handleConsentResult(effect, clearPin, scope, snackbarHostState, messages)
            }
        }
    }
}
