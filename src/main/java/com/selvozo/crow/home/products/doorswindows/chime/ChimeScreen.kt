/*
 * Renders the chime settings: a header whose content follows the state, an explanatory paragraph
 * and, once device data has loaded, a single-choice list between no chime and the one sound key.
 * Picking an option updates the local selection and reports the key, or null for none, to
 * onChimeSelected.
 */
package com.selvozo.crow.home.products.doorswindows.chime

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme2.JupiterDimens
import app.theme2.AppTheme as JupiterThemeScope
import app.ui2.ChimeHeaderContent
import app.ui.compose.ItemColumn
import app.ui.compose.ListItem
import app.ui.compose.TitledParagraph
import app.ui.compose.showHeader
import kotlinx.collections.immutable.toPersistentList

@Composable
fun ChimeScreen(
  uiState: ChimeState,
  modifier: Modifier,
  onChimeSelected: (String?) -> Unit
) {
  // Pads by the system bars so content stays clear of the status and navigation bars.
  Column(modifier = modifier.windowInsetsPadding(WindowInsets.systemBars)) {
    showHeader(title = JupiterThemeScope.stringResource(2131952183)) {
      ChimeHeaderContent(uiState = uiState)
    }
    TitledParagraph(
      modifier = Modifier.padding(top = JupiterDimens.sectionSpacing),
      title = JupiterThemeScope.stringResource(2131952182),
      description = JupiterThemeScope.stringResource(2131952000)
    )

    if (uiState is ChimeState.Data) {
      val currentChime = uiState.device.chime
      // With no keys, remember reads the device's chime only on first composition, so later state
      // updates keep the user's pick. A missing chime means no sound is selected.
      val selectedSoundKey = remember { mutableStateOf(currentChime?.soundKey) }
      val items = listOf(
        ListItem.Selectable(
          checked = selectedSoundKey.value == null,
          title = JupiterThemeScope.stringResource(2131952789),
          description = null,
          onChecked = { selectedSoundKey.value = null; onChimeSelected(null) }
        ),
        ListItem.Selectable(
          checked = selectedSoundKey.value == "CHIME_SOUND_KEY_1",
          title = JupiterThemeScope.stringResource(2131952001),
          description = null,
          onChecked = {
            selectedSoundKey.value = "CHIME_SOUND_KEY_1"
            onChimeSelected("CHIME_SOUND_KEY_1")
          }
        )
      )

      ItemColumn(
        items = items.toPersistentList(),
        modifier = Modifier.padding(vertical = JupiterDimens.itemSpacing)
      )
    }
  }
}
