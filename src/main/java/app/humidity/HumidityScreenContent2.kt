/*
 * Builds the detailed humidity screen for one place: a header naming the place and, when known,
 * its floor, followed by either the component list or a fallback message. The header is built once
 * as a composable lambda, then either handed to HumidityItemList or invoked directly, so both
 * branches share the same label, icon and test tag.
 */
package app.humidity

import com.selvozo.models.lanredex.PlaceHumidityDTO
import A.L0_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.lanredex.PlaceKeyResources
import app.testtag.withTestTag
import app.theme2.AppTheme
import app.theme2.ContentSlot
import app.ui.compose.JupiterHeader
import app.ui.compose.Show

@Composable
fun HumidityScreenContent2(
    state: PlaceHumidityDTO,
    title: String,
    modifier: Modifier,
) {
    ContentSlot {
        val windowInsets = L0_2.f()
        Column(
            modifier = L0_2.l(modifier, windowInsets),
        ) {
            // Label example: a place label "Kitchen" with a floor label "Ground floor" gives
            // "Kitchen (Ground floor)"; with a null floorKey the parentheses are left out.
            var headerLabel = AppTheme.stringResource(
                PlaceKeyResources.getLabelRes(state.key),
            )
            state.floorKey?.let {
                headerLabel += " (${AppTheme.stringResource(PlaceKeyResources.getLabelRes(it))})"
            }

            // Kept as a lambda so the header is composed at whatever position the chosen branch
            // places it.
            val showHeader: @Composable () -> Unit = {
                JupiterHeader(
                    label = headerLabel,
                    modifier = Modifier
                        .withTestTag(
                            "HumidityDetails.Header",
                        )
                        .padding(
                            bottom = 24.dp,
                        ),
                    icon = {
                        Image(
                            painter = painterResource(
                                PlaceKeyResources.getIconRes(
                                    state.key,
                                ),
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(
                                48.dp,
                            ),
                        )
                    },
                )
            }
            val data = state.components
            // An empty component list still shows the header above the fallback message, so the
            // place stays identifiable.
            if (data.isNotEmpty()) {
                HumidityItemList(Cf.a_2.b(data), title, showHeader)
            } else {
                showHeader()
                Show(
                    message = AppTheme.stringResource(R.string.toolbar_title),
                    icon = null,
                )
            }
        }
    }
}
