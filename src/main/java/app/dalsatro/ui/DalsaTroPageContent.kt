/*
 * Lays out the video consent page as a column with a header and one navigation row for the consent
 * status. Both texts come from the theme's string lookup, with brand formatted into the header
 * description. The row's description and its leading badge both follow the consent value, while
 * enabled and onClick pass straight through.
 */
package app.dalsatro.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.selvozo.crow.R
import com.selvozo.crow.dialog.dalsatro.DalsaTro
import app.ui.compose.ItemColumn
import app.ui.compose.ListItem
import kotlinx.collections.immutable.persistentListOf
import app.ui.compose.showHeader
import app.theme2.AppTheme
import app.theme2.JupiterDimens

/**
 * Page content of the video consent screen: a header and the consent status row.
 */
@Composable
fun DalsaTroPageContent(
    modifier: Modifier,
    resources: AppTheme,
    brand: String,
    consent: DalsaTro,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Column(modifier = modifier.testTag("DalsaTro.Screen")) {
        // Header
        showHeader(
            title = resources.stringResource(R.string.screen_header_video_consent),
            modifier = Modifier.testTag("DalsaTro.Screen.Header"),
            description = resources.stringResource(R.string.screen_paragraph_video_consent, brand),
        )

        // Top padding separates the status row from the header, and the row's modifier lambda adds
        // its test tag on top of this padding.
        val consentButtonModifier = Modifier.padding(top = JupiterDimens.spacing)
        ItemColumn(persistentListOf(ListItem.Navigation(
            title = resources.stringResource(R.string.video_consent_status_title),
            modifier = { consentButtonModifier.testTag("DalsaTro.Screen.ConsentButton") },
            description = resources.stringResource(
                when (consent) {
                    DalsaTro.Granted -> R.string.video_consent_status_granted
                    // Unknown gets the same denied text as Denied, which matches the close icon
                    // that ConsentIconContent shows for both values.
                    DalsaTro.Unknown, DalsaTro.Denied -> R.string.video_consent_status_denied
                },
            ),
            enabled = enabled,
            start = { ConsentIconContent(consent) },
            onClick = onClick,
        )))
    }
}
