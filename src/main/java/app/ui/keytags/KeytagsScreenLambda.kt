/*
 * Shows the keytags screen in its empty state. The screen's button invokes the PairingStateUpdater
 * that is passed in.
 */
package app.ui.keytags

import androidx.compose.runtime.Composable
import app.theme2.ContentSlot
import com.selvozo.crow.home.people.permanent.keytags.PairingStateUpdater

@Composable
internal fun KeytagsScreen(keytags: PairingStateUpdater) {
    ContentSlot(content = keytagsEmptyStateContent(keytags))
}
