/*
 * Keeps every argument of one LiveAppCardContent call so the call can be rerun with a fresh
 * composer; invoke ignores its own changed argument and replays the stored values in order.
 */
package app.liveapp.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selvozo.jupiter.models.liveapp.JupiterLiveAppState

class LiveAppCardContentRestart(
    val state: JupiterLiveAppState<*>,
    val pageIndex: Int,
    val title: String,
    val subtitle: String,
    val tint: Int,
    val modifier: Modifier,
    val elevation: Float,
    val imageUrl: String?,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val onClick: () -> Unit,
    val content: ComposableLambda,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the first flags word gets its lowest bit set before updateChangedFlags; the second
        // goes through updateChangedFlags as is, and defaultFlags is passed untouched.
        LiveAppCardContent(
            state,
            pageIndex,
            title,
            subtitle,
            tint,
            modifier,
            elevation,
            imageUrl,
            isSelected,
            isEnabled,
            onClick,
            content,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags1),
            defaultFlags
        )
    }
}
