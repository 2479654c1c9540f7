/*
 * Builds a clipped, clickable surface whose colour follows enabled and selected, plus a lambda
 * that calls ClickableSurface again with its saved arguments. ClickableSurfaceContent clips
 * modifier to shape and attaches clicking through b_2.b. It uses an interaction source and a click
 * handler that are kept between calls. It then picks a colour and passes everything with content
 * to k3_2.a.
 */
package app.ui.compose

import androidx.compose.material3.k3_2
import app.theme2.AppTheme as JupiterScope
import kotlin.jvm.internal.Lambda

/** Content of [ClickableSurface]: a clipped, clickable surface coloured by its enabled and selected state. */
class ClickableSurfaceContent(
    @JvmField val modifier: androidx.compose.ui.d_2,
    @JvmField val shape: q0.i0_2,
    @JvmField val showIndication: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val selected: Boolean,
    @JvmField val content: f0.a_2,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = receiver as JupiterScope
        val composer = composerArg as X.l_2
        val changed = (changedArg as Number).toInt()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.I(scope)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.t()) {
            composer.v()
        } else {
            val clipped = N.n0_2.e(androidx.compose.foundation.layout.g_2.q(modifier, null, 3), shape)
            composer.J(1676879303)
            var interactionSource = composer.g()
            val empty = X.l_2.a_2.a
            // A new interaction source is created and handed to C only when g returns the
            // X.l_2.a_2.a sentinel. Otherwise the object g returned is used as it is.
            if (interactionSource === empty) {
                interactionSource = E.m_2()
                composer.C(interactionSource)
            }
            composer.B()
            val indication: androidx.compose.material3.h2_2? =
                if (showIndication) androidx.compose.material3.g2_2.b(7) else null
            composer.J(1676883514)
            val enabled = this.enabled
            // Kotlin's or on Booleans evaluates both checks. A change reported for enabled or
            // onClick, or the sentinel from g, builds a fresh SurfaceClickHandler. This means a
            // handler built from old values is replaced.
            val invalid = composer.c(enabled) or composer.I(onClick)
            var clickHandler = composer.g()
            if (invalid || clickHandler === empty) {
                clickHandler = SurfaceClickHandler(onClick, enabled)
                composer.C(clickHandler)
            }
            composer.B()
            val clickable = androidx.compose.foundation.b_2.b(
                clipped,
                interactionSource as E.l_2,
                indication,
                this.enabled,
                null,
                clickHandler as () -> Unit,
                24,
            )
            val color: Long
            // Disabled wins over selected: enabled = false with selected = true still takes
            // surface.disabled. Only a surface that is both enabled and selected gets
            // highlight.background. Each branch sits between its own J key and B call.
            if (!enabled) {
                composer.J(1676888040)
                color = JupiterScope.colors(composer).surface.disabled
                composer.B()
            } else if (selected) {
                composer.J(1676889449)
                color = JupiterScope.colors(composer).highlight.background
                composer.B()
            } else {
                composer.J(1676890985)
                color = JupiterScope.colors(composer).surface.base
                composer.B()
            }
            k3_2.a(clickable, null, color, 0L, 0.0f, 0.0f, null, content, composer, 0, 122)
        }
        return Unit
    }
}

/** Recomposes [ClickableSurface] with the arguments it was last called with. */
class ClickableSurfaceRecompose(
    @JvmField val showIndication: Boolean,
    @JvmField val modifier: androidx.compose.ui.d_2?,
    @JvmField val shape: q0.i0_2?,
    @JvmField val enabled: Boolean,
    @JvmField val selected: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val content: f0.a_2,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as X.l_2
        (changedArg as Number).toInt()
        // Bit 0 is set on the stored changed, which is then passed through A0.e_2.o. Defaults and
        // the nullable modifier and shape go back unchanged.
        val updatedChanged = A0.e_2.o(changed or 1)
        ClickableSurface(showIndication, modifier, shape, enabled, selected, onClick, content, composer, updatedChanged, defaults)
        return Unit
    }
}
