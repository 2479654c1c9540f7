/*
 * Draws ScaffoldContent, whose content is PageContentLambda for the same fragment, wrapped through
 * f0.b_2.c with a fixed key. When (changed and 0xb) equals 2 and composer.t() holds, composer.v()
 * is called instead.
 */
package com.selvozo.crow.home.products.humidity

import jupiter.ScaffoldContent
import kotlin.Unit

class ScreenContentLambda(private val fragment: HumidityFragment) : Function2<X.l_2, Int, Unit> {

    override fun invoke(composer: X.l_2, changed: Int): Unit {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.v()
        } else {
            ScaffoldContent(
                null,
                f0.b_2.c(727634870, composer, PageContentLambda(fragment)),
                composer,
                48,
                1
            )
        }
    }

}
