/*
 * Builds two Compose pieces of the app's navigation, each inside the ContentSlot theme scope.
 * ItemSelector only forwards its arguments, reordered, to ItemSelectorContent; TitledSheet renders
 * one Material 3 navigation bar item colored from the AppTheme palette, with NavigationIcon and
 * NavigationLabel drawing its slots.
 */
package navigation

import F.l0_2

import Cf.b_2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.theme2.ContentSlot as JupiterContext
import app.theme2.AppTheme as JupiterContextScope

@Composable
fun ItemSelector(
  items: b_2<SelectableOption>,
  selectedId: Int?,
  modifier: Modifier,
  sheetState: l0_2,
  onItemClick: (SelectableOption) -> Unit,
) {
  JupiterContext {
    ItemSelectorContent(modifier, sheetState, items, selectedId, onItemClick)
  }
}

/**
 * Being a RowScope extension, it can only be called inside a row scope such as NavigationBar,
 * which NavigationBarItem requires.
 */
@Composable
fun RowScope.TitledSheet(
  title: String,
  item: ActiveScreen,
  selected: Boolean,
  modifier: Modifier,
  onClick: () -> Unit,
) {
  JupiterContext {
    // Colors are resolved before the icon and label slots are created.
    val content =
      NavigationBarItemDefaults.colors(
        indicatorColor = JupiterContextScope.colors.background.secondary,
        selectedIconColor = JupiterContextScope.colors.content.primary,
        selectedTextColor = JupiterContextScope.colors.content.primary,
        unselectedIconColor = JupiterContextScope.colors.content.primary,
        unselectedTextColor = JupiterContextScope.colors.content.secondary,
      )
    // With alwaysShowLabel false, Material 3 shows the label only while the item is selected.
    NavigationBarItem(
      selected = selected,
      onClick = onClick,
      icon = { NavigationIcon(selected, item, title) },
      modifier = modifier,
      enabled = true,
      label = { NavigationLabel(title, selected) },
      alwaysShowLabel = false,
      colors = content,
      interactionSource = null,
    )
  }
}
