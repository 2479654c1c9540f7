/*
 * A semantics block that gives the swipe-refresh container a test tag so UI tests can locate it.
 */
package app.daldenix

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object SwipeRefreshSemantics : (SemanticsPropertyReceiver) -> Unit {

  override operator fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.testTag = "DaldeNixContent.SwipeRefresh"
  }
}
