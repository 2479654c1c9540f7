/*
 * Invokes one of two actions chosen by kind, casting target and argument on each call, so a
 * mismatched pair throws ClassCastException. Kind 0 puts the bioError text in the binding's label2
 * and schedules the add_photo text to return after 7000.
 */
package app.photo.ui

import app.binding.AbstractIconGridBinding
import androidx.compose.material.s0_2
import androidx.compose.material.t1_2
import com.selvozo.tc.ui.photo.TakePhotoActivity
import filters.ItemFilter
import app.collections.r_2
import app.ui.toolbar.EditTextUtils

class DelayedActionLambda(private val kind: Int, private val target: Any, private val argument: Any) : () -> Unit {
    override fun invoke(): Unit = when (kind) {
        0 -> {
            val binding = target as AbstractIconGridBinding
            val activity = argument as TakePhotoActivity

            binding.label2.text = activity.getTextResource(R.string.bioError)
            EditTextUtils.runDelayed(7000L) {
                binding.label2.text = activity.getTextResource(R.string.add_photo)
            }
        }
        else -> {
            val state = argument as s0_2
            val a = state.a
            val t = target as t1_2
            // Nothing happens when t equals state.a; otherwise c is invalidated only if it is
            // non-null.
            if (t != a) {
                r_2.H(state.b, ItemFilter(t, 1))
                val c = state.c
                c?.invalidate()
            }
        }
    }
}
