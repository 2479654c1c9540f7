/*
 * Content block with an AppTheme receiver that draws one of two things by kind. Kind 0 casts
 * argument to a modifier and hands F.h_2.a that modifier, built with width 1f and the subtle
 * outline colour. Any other kind casts argument to a KeyTagResultHandler and hands it to h0_2.a
 * with the icon tint and three theme strings.
 */
package app.history.event

import com.google.android.gms.internal.measurement.h0_2
import com.selvozo.crow.home.people.permanent.keytags.KeyTagResultHandler
import app.theme2.AppTheme
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function3

class KeyTagBlock(
    @JvmField val argument: Any,
    @JvmField val kind: Int,
) : Lambda<Unit>(3), Function3<AppTheme, X.l_2, Int, Unit> {
    override fun invoke(jupiterContext: AppTheme, composer: X.l_2, changed: Int) {
        if (kind == 0) {
            var changed: Int = changed
            // Only an empty field under mask 14 is filled from composer.I(jupiterContext): 4 when
            // that returns true, 2 otherwise, so changed = 0 becomes 4 or 2.
            if ((changed and 14) == 0) {
                changed = changed or
                        if (composer.I(jupiterContext)) 4 else 2
            }

            // composer.v() replaces the body only when changed masked by 91 is exactly 18 and
            // composer.t() is true; changed = 4 masks to 0, so the block draws.
            if ((changed and 91) == 18 && composer.t()) {
                composer.v()
            } else {
                val modifier = argument as androidx.compose.ui.d_2
                val width = 1f

                F.h_2.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.g_2.n(modifier, width),
                        AppTheme.colors(composer).outline.subtle,
                        androidx.compose.ui.graphics.f_2.a,
                    ),
                    composer,
                    0,
                )
            }
        } else {
            var changed: Int = changed
            if ((changed and 14) == 0) {
                changed = changed or
                        if (composer.I(jupiterContext)) 4 else 2
            }

            if ((changed and 91) == 18 && composer.t()) {
                composer.v()
            } else {
                val tint = AppTheme.colors(composer).icon.tint
                // Shifts changed three places into the 0x70 field: 4 gives 32 and 2 gives 16, and
                // that one value goes to all three string lookups.
                val stringChanged = (changed shl 3) and 0x70

                h0_2.a(
                    tint,
                    2131165486,
                    AppTheme.stringResource(2131952491, composer, stringChanged),
                    AppTheme.stringResource(2131952489, composer, stringChanged),
                    AppTheme.stringResource(2131952488, composer, stringChanged),
                    null,
                    null,
                    argument as KeyTagResultHandler,
                    composer,
                    0,
                )
            }
        }
    }
}
