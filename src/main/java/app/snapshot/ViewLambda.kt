/*
 * Runs one of three two-argument callbacks picked by kind, casting target and both arguments to
 * the types each branch expects.
 */
package app.snapshot

import A.l0_2
import N.F0_2
import com.selvozo.crow.home.products.cameras.displaysnapshot.DisplaySnapshotFragment
import kotlin.jvm.internal.Lambda

// Shared implementation of several two-argument callbacks, selected by kind
class ViewLambda(
    private val target: Any?,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override operator fun invoke(a0: Any?, a1: Any?) {
        when (kind) {
            0 -> {
                // A true first argument clears the view model's loading flag and false sets it, so
                // the flag ends up as the inverse of a0.
                val it = a0 as Boolean
                val fragment = target as DisplaySnapshotFragment
                if (it == true) {
                    fragment.viewModel.setLoading(false)
                } else {
                    fragment.viewModel.setLoading(true)
                }
                return
            }

            1 -> {
                val offset = (a1 as p0.c_2).a
                (target as F0_2).e(offset)
                return
            }

            else -> {
                val composer = a0 as X.l_2
                // The second argument is masked with 0xb: 2 gives 2, 6 gives 2 and 3 gives 3. Only
                // a result of 2 together with composer.t() being true calls composer.v() instead
                // of l0_2.a.
                if (((a1 as Number).toInt() and 0xb) == 2 && composer.t()) {
                    composer.v()
                } else {
                    l0_2.a(target as v0.b_2, null, null, null, null, 0.0f, null, composer, 56, 124)
                }
                return
            }
        }
    }

}
