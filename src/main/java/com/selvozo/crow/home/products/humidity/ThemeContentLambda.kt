/*
 * Starts a chain that shares one fragment: SurfaceContainer hosts ScreenContentLambda, which hosts
 * ScaffoldContent with PageContentLambda, which draws ErrorSnackbarHost with RetryAction. Each
 * lambda is wrapped through f0.b_2.c with its own fixed key.
 */
package com.selvozo.crow.home.products.humidity

import app.ui.compose.SurfaceContainer
import app.theme2.AppTheme
import kotlin.Unit

class ThemeContentLambda(private val fragment: HumidityFragment) : Function3<AppTheme, X.l_2, Int, Unit> {

    override fun invoke(theme: AppTheme, composer: X.l_2, changed: Int): Unit {
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.v()
        } else {
            SurfaceContainer(
                null,
                0L,
                f0.b_2.c(-429729171, composer, ScreenContentLambda(fragment)),
                composer,
                384,
                3
            )
        }
    }

}
