/*
 * Provides a lambda that calls JupiterListItem again with saved arguments, plus the trailing slot
 * of a selectable list item. SelectableTrailingContent chooses one of three outputs in order.
 * While loading it shows LoadingIndicator. Otherwise it shows a checkmark icon when checked, or an
 * empty F.f0_2.a block when not. Each output sits in its own J/B group.
 */
package app.ui.compose

import jupiter.JupiterDimens
import app.theme2.AppTheme as JupiterScope
import kotlin.jvm.internal.Lambda

/** Recomposes [JupiterListItem] with the arguments it was last called with. */
class ListItemRecompose(
    @JvmField val headlineContent: f0.a_2,
    @JvmField val leadingContent: ((X.l_2, Int) -> Unit)?,
    @JvmField val modifier: androidx.compose.ui.d_2?,
    @JvmField val supportingContent: ((X.l_2, Int) -> Unit)?,
    @JvmField val trailingContent: ((X.l_2, Int) -> Unit)?,
    @JvmField val overlineContent: ((X.l_2, Int) -> Unit)?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as X.l_2
        (changedArg as Number).toInt()
        // The optional slot lambdas and modifier are passed back as saved, possibly null. Only
        // changed is altered: bit 0 is set and the result goes through A0.e_2.o.
        val updatedChanged = A0.e_2.o(changed or 1)
        JupiterListItem(
            headlineContent,
            leadingContent,
            modifier,
            supportingContent,
            trailingContent,
            overlineContent,
            composer,
            updatedChanged,
            defaults,
        )
        return Unit
    }
}

/** Trailing slot of a selectable list item: a loading indicator, a checkmark or an empty spacer. */
class SelectableTrailingContent(
    @JvmField val loading: Boolean,
    @JvmField val checked: Boolean,
    @JvmField val scope: JupiterScope,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as X.l_2
        // Drawing is skipped only when the changed bits masked with 0xb equal 2 and composer.t()
        // returns true. Any other pattern draws again.
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.t()) {
            composer.v()
        } else {
            val companion = androidx.compose.ui.d_2.a_2.s
            // loading takes priority over checked: loading = true with checked = true still shows
            // only the indicator.
            if (loading) {
                composer.J(-701028019)
                LoadingIndicator(
                    6,
                    0,
                    composer,
                    androidx.compose.ui.platform.e_2.a(
                        androidx.compose.foundation.layout.g_2.j(
                            androidx.compose.foundation.layout.f_2.j(companion, 16f, 0.0f, 0.0f, 0.0f, 14),
                            JupiterDimens.iconSize,
                        ),
                        "ListItem.Selectable.Loading",
                    ),
                )
                composer.B()
            } else {
                composer.J(-700737146)
                // Inside the outer J(-700737146)/B pair, the checkmark and empty branches each
                // open one more J and close it with their own B. The inner and outer B calls must
                // stay matched.
                if (checked) {
                    composer.J(-700714919)
                    // The checkmark drawable and its description come from fixed resource ids,
                    // with the description read through JupiterScope.strings. The icon is tinted
                    // with accent.strong.
                    val checkmark = K0.c_2.a(2131165488, composer, 0)
                    val tint = JupiterScope.colors(composer).accent.strong
                    androidx.compose.material3.w0_2.a(
                        checkmark,
                        JupiterScope.strings(composer).get(2131952219),
                        androidx.compose.ui.platform.e_2.a(
                            androidx.compose.foundation.layout.f_2.j(companion, 16f, 0.0f, 0.0f, 0.0f, 14),
                            "ListItem.Selectable.Checkmark",
                        ),
                        tint,
                        composer,
                        392,
                        0,
                    )
                    composer.B()
                } else {
                    composer.J(-700236899)
                    // The empty block uses the same modifier chain as the loading indicator: the
                    // 16f call followed by JupiterDimens.iconSize. The checkmark uses only the 16f
                    // call.
                    F.f0_2.a(
                        composer,
                        androidx.compose.foundation.layout.g_2.j(
                            androidx.compose.foundation.layout.f_2.j(companion, 16f, 0.0f, 0.0f, 0.0f, 14),
                            JupiterDimens.iconSize,
                        ),
                    )
                    composer.B()
                }
                composer.B()
            }
        }
        return Unit
    }
}
