package app.ui.compose

import app.reflect.SemanticsConfigurator
import app.reflect.SemanticsReceiver

object SemanticsInitializer : (SemanticsReceiver) -> Unit {
  /**
   * Lets this object be passed wherever a (SemanticsReceiver) -> Unit is expected.
   */
  override fun invoke(receiver: SemanticsReceiver) {
    SemanticsConfigurator.configure(receiver)
  }
}
