/*
 * On invoke, passes a fixed resource id and a value derived from the fragment through O4.b_2.h to
 * r_2.b.
 */
package com.selvozo.crow.home.products.humidity

import kotlin.Unit

class RetryAction(private val fragment: HumidityFragment) : Function0<Unit> {
    override fun invoke() {
        com.google.firebase.concurrent.r_2.b(2131297090, O4.b_2.h(fragment))
    }
}
