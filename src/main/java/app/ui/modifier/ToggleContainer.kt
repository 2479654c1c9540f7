package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Marks the row of a toggle list item, so that tests find it as "ListItem.Toggle" (its switch is
 * "ListItem.Toggle.Switch").
 */
fun Modifier.toggleContainer(): Modifier = testTag("ListItem.Toggle")
