package app.ui.dialog

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.semantics.exposeTestTag

/**
 * Marks a dialog of the design system: tests find it as "JupiterDialog" (its buttons are
 * "JupiterDialog.Confirm" and "JupiterDialog.Cancel"), also as a resource id.
 */
fun Modifier.applyDialogStyle(): Modifier = exposeTestTag().testTag("JupiterDialog")
