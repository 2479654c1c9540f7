package app.ui.compose

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
object SemanticsInitializer : (SemanticsPropertyReceiver) -> Unit {
  /**
   * Lets this object be passed wherever a (SemanticsPropertyReceiver) -> Unit is expected: test
   * tags below are reported as resource ids.
   */
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.testTagsAsResourceId = true
  }
}
