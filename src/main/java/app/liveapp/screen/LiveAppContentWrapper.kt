/*
 * Replays the live app section with the arguments it captured, adjusting the captured flags before
 * passing them to the section.
 */
package app.liveapp.screen

import androidx.compose.ui.Modifier
import com.selvozo.jupiter.models.liveapp.JupiterLiveAppState
import composablelambda.ComposableLambda
import composeflags.ChangedFlags
import functions.Function2
import kotlin.Unit
import lambdas.Lambda
import runtime.Composer

class LiveAppContentWrapper(
  val state: JupiterLiveAppState<Any?>?,
  val primaryText: String?,
  val secondaryText: String?,
  val modifier: Modifier?,
  val enabled: Boolean,
  val selected: Boolean,
  val content: ComposableLambda?,
  val flags: Int
) : Lambda(2), Function2 {

  // Recomposes the live app section with the captured arguments
  override fun invoke(composerArg: Any?, forceArg: Any?): Any? {
    val composer = composerArg as Composer
    (forceArg as Number).toInt()
    // Bit 1 is added to the captured flags before ChangedFlags.update, whatever they held.
    val updatedFlags = ChangedFlags.update(flags or 1)
    val content = this.content
    val enabled = this.enabled
    val selected = this.selected
    LiveAppViews.liveAppSection(state, primaryText, secondaryText, modifier, enabled, selected, content, composer, updatedFlags)
    return Unit
  }
}
