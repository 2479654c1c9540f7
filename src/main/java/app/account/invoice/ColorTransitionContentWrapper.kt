/*
 * Shows PreviewHeader, passing the modifier to it unchanged.
 */
package app.account.invoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ColorTransitionContentWrapper(modifier: Modifier) = PreviewHeader(modifier)
