/*
 * A semantics block that tags the exit-demo button so UI tests can find it.
 */
package app.daldenix

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object ExitDemoButtonSemantics : (SemanticsPropertyReceiver) -> Unit {

  override operator fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.testTag = "exit-demo-button"
  }
}
