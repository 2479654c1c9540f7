/*
 * Zero-argument action chosen by kind, with first and second cast to fit it. Kind 0 runs two
 * callbacks, and kind 1 calls navigateSafely with PanelCodeDirections built from a panel. Kind 2
 * works out a packed position from a text selection and its layout, and any other kind acts on a
 * screen state. Kind 2 returns p0.c_2 of that position; the others return Unit.
 */
package app.automation.ui

import androidx.compose.foundation.text.Handle
import com.airbnb.android.showkase.models.ShowkaseCurrentScreen
import com.selvozo.models.Panel
import com.selvozo.tc.ui.home.settings.SettingsFragment
import kotlin.jvm.internal.Lambda
import navigation.navigateSafely
import settingsnav.PanelCodeDirections

class WizardActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        val second = this.second
        val first = this.first
        return when (kind) {
            // first always finishes before second starts.
            0 -> {
                (first as () -> Any?).invoke()
                (second as () -> Any?).invoke()
                Unit
            }
            1 -> {
                // O4.b_2.h of the fragment goes to navigateSafely along with the panel's code
                // length and its temporary-user support.
                val navController = O4.b_2.h(first as SettingsFragment)
                val panel = second as Panel
                val supportsTemporaryPanelUsers = panel.supportsTemporaryPanelUsers
                val panelCodeLength = panel.panelCodeLength
                navigateSafely(navController, PanelCodeDirections(panelCodeLength, supportsTemporaryPanelUsers))
                Unit
            }
            2 -> {
                val size = ((second as X.q0_2).value as Z0.j_2).a
                val manager = first as androidx.compose.foundation.text.selection.U_2
                val position = manager.g()
                // Packed pair of NaN coordinates, returned when no center can be computed
                var center = 9205357640488583168L
                if (position != null) {
                    val textState = manager.d
                    val text = if (textState != null) textState.a.a else null
                    // A null position, missing text or empty text leaves center at its NaN
                    // default.
                    if (text != null && text.s.length != 0) {
                        val handle = manager.p.value as Handle?
                        val handleIndex = if (handle == null) {
                            -1
                        } else {
                            androidx.compose.foundation.text.selection.V_2.d_2.`$SwitchMap$androidx$compose$foundation$text$Handle`[handle.ordinal]
                        }
                        if (handleIndex != -1) {
                            // A null handle maps to -1 and keeps the default. A mapped value of 1
                            // or 2 takes the upper 32 bits of manager.j().b_4, 3 takes the lower
                            // 32 bits, and any other value throws NoWhenBranchMatchedException.
                            val selectionOffset = if (handleIndex != 1 && handleIndex != 2) {
                                if (handleIndex != 3) {
                                    throw NoWhenBranchMatchedException()
                                }
                                manager.j().b_4 and 0xffffffffL
                            } else {
                                manager.j().b_4 shr 32
                            }
                            val rawOffset = selectionOffset.toInt()
                            val layoutState = manager.d
                            // manager.d is read and null-checked again at each step. If it or its
                            // layout is null, center keeps the default.
                            if (layoutState != null) {
                                val layout = layoutState.d()
                                if (layout != null) {
                                    val currentState = manager.d
                                    if (currentState != null) {
                                        val currentText = currentState.a.a
                                        if (currentText != null) {
                                            // The raw offset goes through manager.b_4.b and is
                                            // then clamped to 0..text length. For example, 12 in a
                                            // 10-character text becomes 10.
                                            val offset = manager.b_4.b(rawOffset).coerceIn(0, currentText.s.length)
                                            val x = p0.c_2.e(layout.d(position.a))
                                            val textLayout = layout.a
                                            val line = textLayout.f(offset)
                                            val lineLeft = textLayout.g(line)
                                            val lineRight = textLayout.h(line)
                                            // x is clamped between g(line) and h(line), whichever
                                            // is smaller being the lower bound. For example, x =
                                            // 130 on a line from 0 to 100 gives 100.
                                            val clampedX = x.coerceIn(Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                            // Unless Z0.j_2.b(size, 0L) holds, x must lie within
                                            // half the upper 32 bits of size of its clamped value.
                                            // With those bits at 100 the limit is 50, so x = 130
                                            // clamped to 100 passes, while x = 200 leaves the
                                            // default.
                                            if (Z0.j_2.b(size, 0L) || !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)) {
                                                val paragraph = textLayout.b
                                                val lineTop = paragraph.d(line)
                                                // The second coordinate lies halfway between
                                                // paragraph.d(line) and paragraph.b(line). For
                                                // example, 10 and 30 give 20.
                                                center = A.w_2.d(clampedX, (paragraph.b(line) - lineTop) / 2 + lineTop)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                p0.c_2(center)
            }
            else -> {
                val screenState = first as X.q0_2
                // If the e flag of the state's value is true, only h3.d_2.b is applied. Otherwise
                // h3.d_2.a runs first, and then i3.n_2.m receives second with the COLOR_GROUPS
                // screen.
                if ((screenState.value as h3.c_2).e) {
                    h3.d_2.b(screenState)
                } else {
                    h3.d_2.a(screenState)
                    val screen = ShowkaseCurrentScreen.COLOR_GROUPS
                    i3.n_2.m(
                        second as p2.F_2,
                        screen
                    )
                }
                Unit
            }
        }
    }
}
