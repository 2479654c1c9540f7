/*
 * Draws a themed snackbar and holds the restart lambdas for JupiterSnackbar and
 * JupiterSnackbarHost. SnackbarContent builds a shape from JupiterCorners.Default.radius and wraps
 * SnackbarDismissAction and SnackbarMessageContent with f0.b_2.c. It passes them, with the
 * colours, to i3_2.a. SnackbarMessageContent lays out the icon and the message inside one row node
 * that it sets up on the composer step by step.
 */
package app.ui.compose

import androidx.compose.material3.H3_2
import androidx.compose.material3.i3_2
import jupiter.JupiterCorners
import jupiter.JupiterDimens
import app.theme2.AppTheme as JupiterScope
import kotlin.jvm.internal.Lambda

/** Message row of a snackbar: an icon followed by the message text. */
class SnackbarMessageContent(
    @JvmField val icon: v0.b_2,
    @JvmField val iconTint: Long,
    @JvmField val data: androidx.compose.material3.S2_2,
    @JvmField val scope: JupiterScope,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as X.l_2
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.t()) {
            composer.v()
        } else {
            val companion = androidx.compose.ui.d_2.a_2.s
            val rowModifier = androidx.compose.ui.layout.B_2.a(companion, SnackbarMessageLayout.INSTANCE)
            val verticalAlignment = k0.b_2.a_2.k
            val measurePolicy = F.Z_2.a(F.d_2.a, verticalAlignment, composer, 48)
            val keyHash = composer.D()
            val localMap = composer.z()
            val materialized = androidx.compose.ui.c_2.c(composer, rowModifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            // If composer.u() returns null, A.w_2.C() runs and a NullPointerException is thrown
            // before s or any node setup.
            if (composer.u() == null) {
                A.w_2.C()
                throw NullPointerException()
            }
            composer.s()
            // When n() returns true, the node is built from constructor through f; otherwise A is
            // called. A true n() also forces the key-hash step below.
            if (composer.n()) {
                composer.f(constructor)
            } else {
                composer.A()
            }
            // The measure policy, the local map and the materialized modifier are each written
            // with X.t1_2.a against their own g_2.a_2 setter. These writes run after s and before
            // the icon and message are emitted.
            X.t1_2.a(composer, measurePolicy, androidx.compose.ui.node.g_2.a_2.e)
            X.t1_2.a(composer, localMap, androidx.compose.ui.node.g_2.a_2.d_4)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.f
            // The key hash is written through n4.a_2.b, with setter f, only when n() is true or g
            // returns something other than the current keyHash.
            if (composer.n() || composer.g() != keyHash) {
                n4.a_2.b(keyHash, composer, keyHash, setKeyHash)
            }
            X.t1_2.a(composer, materialized, androidx.compose.ui.node.g_2.a_2.c_4)
            val iconModifier = Od.a_2.b(
                androidx.compose.ui.platform.e_2.a(
                    androidx.compose.foundation.layout.g_2.j(companion, JupiterDimens.iconSize),
                    "Snackbar.Icon",
                ),
            )
            androidx.compose.material3.w0_2.a(icon, null, iconModifier, iconTint, composer, 56, 0)
            val messageModifier = Od.a_2.b(
                androidx.compose.ui.platform.e_2.a(
                    androidx.compose.foundation.layout.f_2.j(companion, 12f, 0.0f, 0.0f, 0.0f, 14),
                    "Snackbar.Message",
                ),
            )
            // The message text comes from data through a().a(). It is drawn with a style that
            // G_2.a derives from the body typography, using fixed extra arguments.
            val message = data.a().a()
            val style = androidx.compose.ui.text.G_2.a(
                JupiterScope.typography(composer).body, 0L, 0L, null, null, 0L,
                null, null, 5, 0L, null, null, 16744447,
            )
            H3_2.b(
                message, messageModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 5, 0, null,
                style, composer, 0, 3120, 55292,
            )
            // H is the last call for the row, matching the s call made before the node setup.
            // Children emitted between the two belong to this row.
            composer.H()
        }
        return Unit
    }
}

/** Snackbar shown inside the Jupiter theme context. */
class SnackbarContent(
    @JvmField val modifier: androidx.compose.ui.d_2,
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val data: androidx.compose.material3.S2_2,
    @JvmField val icon: v0.b_2,
    @JvmField val iconTint: Long,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = receiver as JupiterScope
        val composer = composerArg as X.l_2
        val changed = (changedArg as Number).toInt()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.I(scope)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.t()) {
            composer.v()
        } else {
            // The shape, the two wrapped lambdas and the colours go to i3_2.a, with contentColor
            // filling three argument positions. Each lambda is wrapped under its own fixed key.
            val shape = M.g_2.a(JupiterCorners.Default.radius)
            val dismissAction = f0.b_2.c(2030095053, composer, SnackbarDismissAction(data))
            val messageContent = f0.b_2.c(1585228756, composer, SnackbarMessageContent(icon, iconTint, data, scope))
            i3_2.a(
                modifier, null, dismissAction, false, shape, containerColor, contentColor, contentColor,
                contentColor, messageContent, composer, 805306752, 10,
            )
        }
        return Unit
    }
}

/** Recomposes [JupiterSnackbar] with the arguments it was last called with. */
class SnackbarRecompose(
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val icon: v0.b_2,
    @JvmField val iconTint: Long,
    @JvmField val data: androidx.compose.material3.S2_2,
    @JvmField val modifier: androidx.compose.ui.d_2?,
    @JvmField val changed: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as X.l_2
        (changedArg as Number).toInt()
        // Unlike the other restart lambdas here, this one stores no defaults. It passes only
        // changed, with bit 0 set and run through A0.e_2.o.
        val updatedChanged = A0.e_2.o(changed or 1)
        JupiterSnackbar(containerColor, contentColor, icon, iconTint, data, modifier, composer, updatedChanged)
        return Unit
    }
}

/** Recomposes [JupiterSnackbarHost] with the arguments it was last called with. */
class SnackbarHostRecompose(
    @JvmField val hostState: androidx.compose.material3.a3_2,
    @JvmField val snackbar: (androidx.compose.material3.S2_2, X.l_2, Int) -> Unit,
    @JvmField val modifier: androidx.compose.ui.d_2?,
    @JvmField val content: f0.a_2,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as X.l_2
        (changedArg as Number).toInt()
        val updatedChanged = A0.e_2.o(changed or 1)
        // hostState, the snackbar factory, modifier and content go back unchanged, together with
        // the stored defaults.
        JupiterSnackbarHost(hostState, snackbar, modifier, content, composer, updatedChanged, defaults)
        return Unit
    }
}
