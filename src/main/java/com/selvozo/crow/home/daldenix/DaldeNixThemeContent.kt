/*
 * Lays out the mini apps screen from a fragment's view models and services. A full-size Box holds
 * a Column that stacks the arming slider, the fragment's own content and daldeNixScreen, and draws
 * the demo banner over that Column in the bottom-end corner.
 */
package com.selvozo.crow.home.daldenix

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import arming.ArmStatusContent
import com.selvozo.jupiter.models.PropertyPresentationModel
import app.ui.compose.showSurface
import app.theme2.JupiterDimens
import app.theme2.AppTheme as JupiterThemeScope
import app.ui.events.createDebounceInvoker

/**
 * Content of the mini apps screen, shown inside the Jupiter theme: the arming slider,
 * the fragment's dialogs, the mini apps list and the demo banner in the bottom corner.
 */
@Composable
internal fun JupiterThemeScope.DaldeNixThemeContent(
    fragment: DaldeNixFragment,
    presentationModelState: State<PropertyPresentationModel>,
) {
    showSurface {
        // The Box lets demoBanner use align, a BoxScope modifier, and since the banner is declared
        // after the Column it is drawn on top of it.
        Box(modifier = Modifier.fillMaxSize()) {
            // Stacks the slider, the fragment content and the products screen from top to bottom.
            Column {
                // Reading presentationModelState.value here recomposes the slider when the model
                // changes. Modifier order matters: the 5 dp side padding comes before
                // fillMaxWidth, so the slider spans the width minus 10 dp, and the top padding is
                // applied inside the measured bounds.
                ArmStatusContent(
                    presentationModel = presentationModelState.value,
                    modifier = Modifier
                        .padding(start = 5.dp, end = 5.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = JupiterDimens.medium)
                        .testTag("arming_slider"),
                    armingState = ArmStateHandler(fragment),
                )

                // Reading the three call-to-action flags here recomposes the content whenever any of
                // them changes.
                fragment.RenderContent(
                    showFeedbackCta = fragment.automationViewModel.feedbackBubbleVisible.collectAsState().value,
                    showAutomationsCta = fragment.automationViewModel.showAutomationsCta.collectAsState().value,
                    showTemperatureCta = fragment.automationViewModel.showTemperatureCta.collectAsState().value,
                )

                // The debounced click action is kept while the screen stays.
                daldeNixScreen(
                    homeViewModel = fragment.automationViewModel,
                    productsViewModel = fragment.daldeNixViewModel,
                    alleFenViewModel = fragment.propertyViewModel,
                    onShowAdapterChanged = createDebounceInvoker(fragment.lifecycleScope, fragment::openProductType),
                )
            }

            // Uses the same automation view model as daldeNixScreen; the padding after align keeps
            // the banner JupiterDimens.medium away from the bottom and end edges.
            demoBanner(
                configManager = fragment.cryptoService,
                demoPreferences = fragment.demoPreferences,
                homeViewModel = fragment.automationViewModel,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(JupiterDimens.medium),
            )
        }
    }
}
