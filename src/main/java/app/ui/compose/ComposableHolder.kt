/*
 * No-op composable for slots that need content but should draw nothing.
 */
package app.ui.compose

import androidx.compose.runtime.Composable

@Composable
internal fun emptyContent() {}
