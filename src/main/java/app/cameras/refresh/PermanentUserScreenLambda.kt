/*
 * Provides two three-argument composable lambdas chosen by _arityIndex. Index 0 adds top spacing
 * to the captured modifier, remembers a CallbackLambda around the click callback, and passes it
 * with a PermanentUserCardContentLambda to CardKt.JupiterCard. Index 1 builds colors from the
 * theme's primary background and primary content colors and passes them, with the click callback,
 * modifier and captured content, to v0_2.a. In both branches p1 must be an AppTheme, p2 the
 * composer and p3 the changed flags.
 */
package app.cameras.refresh

import androidx.compose.material3.t0_2
import androidx.compose.material3.v0_2
import callbacks.CallbackLambda
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import components.CardKt
import app.theme2.AppTheme
import app.theme2.JupiterDimens

/**
 * Kind 0 wraps a permanent user in a clickable card, kind 1 shows the inverted-theme dialog.
 */
class PermanentUserScreenLambda : ve.m_2, ue.q_2 {
    /**
     * The first constructor sets this to 0 and the second to 1; f treats any non-zero value as 1.
     */
    @JvmField
    val _arityIndex: Int

    @JvmField
    val modifier: androidx.compose.ui.d_2

    @JvmField
    val onClick: he.e_2

    /**
     * Holds a PermanentUserDetailModel for index 0 and an f0.a_2 for index 1. Each branch casts it
     * back, so a mismatched pair fails with a ClassCastException.
     */
    @JvmField
    val content: Any?

    constructor(
        modifier: androidx.compose.ui.d_2,
        onClick: ue.a_2,
        model: PermanentUserDetailModel,
    ) : super(3) {
        this._arityIndex = 0
        this.modifier = modifier
        this.onClick = onClick
        this.content = model
    }

    constructor(
        onClick: ue.a_2,
        modifier: androidx.compose.ui.d_2,
        content: f0.a_2,
    ) : super(3) {
        this._arityIndex = 1
        this.onClick = onClick as ve.m_2
        this.modifier = modifier
        this.content = content
    }

    override fun f(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (_arityIndex) {
            0 -> {
                val theme = p1 as AppTheme
                val composer = p2 as X.l_2
                val changed = (p3 as Number).toInt()
                // If the bits in mask 0xe are zero, 4 or 2 is ORed in from composer.I(theme). The
                // result masked with 0x5b must then equal 18 (bits 1 and 4 set, bits 0, 3 and 6
                // clear) before composer.t() is asked. For example, changed 16 with the theme
                // reported unchanged becomes 18.
                if (((if ((changed and 0xe) == 0) changed or (if (composer.I(theme)) 4 else 2) else changed) and 0x5b) == 18 &&
                    composer.t()
                ) {
                    composer.v()
                } else {
                    val spacing = JupiterDimens.spacingLarge
                    val outerModifier =
                        androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, spacing, 0.0f, 0.0f, 13)
                    composer.J(1915141728)
                    val onClick = this.onClick as ue.a_2
                    val onClickChanged = composer.I(onClick)
                    // Remembered click callback, recreated when the callback changes
                    var remembered = composer.g()
                    // Also built on the first pass, when g() returns X.l_2.a_2.a.
                    if (onClickChanged || remembered === X.l_2.a_2.a) {
                        remembered = CallbackLambda(onClick, 1)
                        composer.C(remembered)
                    }
                    val clickCallback = remembered as ue.a_2
                    composer.B()
                    CardKt.JupiterCard(
                        androidx.compose.foundation.b_2.c(outerModifier, false, null, null, clickCallback, 7),
                        null,
                        null,
                        f0.b_2.c(
                            932492988,
                            composer,
                            PermanentUserCardContentLambda(this.content as PermanentUserDetailModel, theme)
                        ),
                        composer,
                        3072,
                        6
                    )
                }
                return Unit
            }

            else -> {
                val theme = p1 as AppTheme
                val composer = p2 as X.l_2
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 0xe) == 0) changed or (if (composer.I(theme)) 4 else 2) else changed) and 0x5b) == 18 &&
                    composer.t()
                ) {
                    composer.v()
                } else {
                    val colors = t0_2.a(
                        AppTheme.colors(composer).background.primary,
                        AppTheme.colors(composer).content.primary,
                        composer
                    )
                    val content = this.content as f0.a_2
                    v0_2.a(this.onClick as ue.a_2, modifier, false, colors, null, content, composer, 0, 20)
                }
                return Unit
            }
        }
    }
}
