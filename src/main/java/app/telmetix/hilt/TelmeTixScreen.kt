/*
 * Renders a column of property panels inside nested layout wrappers, under a header whose icon
 * calls the switcher callback. Each TelmeTixItemModel becomes a switch row labelled with the
 * panel's display name and checked according to isChecked. Toggling a row passes that model to
 * handler. The selection itself lives with the caller, and the screen only shows the list it is
 * given.
 */
package app.telmetix.hilt

import app.theme2.ContentSlot
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose.showHeader as JupiterHeader
import app.ui.compose.JupiterPage
import app.ui.compose.ListItem.Switch as SwitchItem
import app.ui.compose.ListItemFor
import app.ui.compose.showSurface as SurfaceContainer
import kotlinx.collections.immutable.ImmutableList

/**
 * Lists the property panels, each with a switch showing whether it is the selected one.
 */
@Composable
fun showSwitcher(
  properties: ImmutableList<TelmeTixItemModel>,
  switcher: () -> Unit,
  handler: (TelmeTixItemModel) -> Unit,
  modifier: Modifier,
) {
  ContentSlot {
    SurfaceContainer {
      JupiterPage {
        Column(
          modifier.padding(top = 16.dp).testTag("TelmeTix.Screen"),
        ) {
          // The header takes a trailing icon as its content, and tapping that icon is the only
          // place switcher is run.
          JupiterHeader(stringResource(2131953112), content = {
            Icon(
              painterResource(2131165480),
              stringResource(2131951976),
              modifier = Modifier.clickable {
                switcher.invoke()
              },
            )
          })
          // Only this inner column scrolls, so the header stays fixed above the list however many
          // panels there are.
          Column(Modifier
              .padding(top = 24.dp)
              .verticalScroll(rememberScrollState())
              .testTag("TelmeTix.Screen.Items")) {
            // A null display name shows as an empty label; the index is used only to decide
            // whether a spacer follows.
            properties.forEachIndexed { index: Int, current: TelmeTixItemModel ->
              ListItemFor(SwitchItem(
                  current.panel.displayName ?: "",
                  checked = current.isChecked,
                  onChecked = {
                    handler.invoke(current)
                  },
                  modifier = Modifier.testTag("TelmeTix.Screen.Items.Property"),
                ))
              // Only separate items; no spacer after the last one
              if (index < properties.size - 1) {
                Spacer(Modifier.height(8.dp))
              }
            }
          }
        }
      }
    }
  }
}
