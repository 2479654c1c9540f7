/*
 * Draws the lock's status icon. It shows a static icon when the status has not changed or the item
 * is disabled, and otherwise plays an animation driven by the click callback.
 */
package app.allefen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import animation.AnimationProgress
import app.theme2.JupiterDimens
import com.selvozo.jupiter.models.liveapp.JupiterLockItemModel
import com.selvozo.jupiter.models.liveapp.JupiterLockStatus
import m3.b_2
import m3.h_2
import m3.k
import m3.r_2
import resources.IconPainters

@Composable
fun LockIconContent(
    model: JupiterLockItemModel,
    onLockClick: b_2,
    sizeAndCenter: r_2,
    lottie: k,
) {
    // Any status other than these three gives null, and then nothing is drawn.
    val iconDrawable = when (model.lockStatus) {
        JupiterLockStatus.Locked -> 2131165592
        JupiterLockStatus.Unlocked -> 2131165594
        JupiterLockStatus.Unknown -> 2131165593
        else -> null
    }
    if (iconDrawable != null) {
        val modifier = androidx.compose.foundation.layout.g_2.g(
            androidx.compose.foundation.layout.f_2.j(Modifier, 0.0f, 10.0f, 0.0f, 0.0f, 13),
            JupiterDimens.iconSize)
        // The animated branch runs only when statusChanged and isEnabled are both true.
        if (!model.statusChanged || !model.isEnabled) {
            Icon(IconPainters.painter(iconDrawable), null, modifier)
        } else {
            // Because it is keyed on onLockClick, the progress object survives recomposition and
            // is rebuilt only when that callback changes.
            val progress = remember(onLockClick) { AnimationProgress(onLockClick, 2) }
            h_2.a(lottie.value,
                progress,
                modifier,
                dynamicProperties = sizeAndCenter)
        }
    }
}
