/*
 * Composable invoker that forwards its stored size, enabled flag, callback and modifier to
 * LoadingBody.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.selvozo.crow.home.products.cameras.loadingsnapshot.LoadingSnapshotComponents

class ToggleLambda(val size: Int?, val enabled: Boolean, val status: () -> Unit, val modifier: Modifier, val changedFlags: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, second: Int) {
        // The incoming second argument is unused; n is computed from changedFlags with its lowest
        // bit set.
        val n: Int = A0.e_2.o(changedFlags or 1)
        LoadingSnapshotComponents.LoadingBody(size, enabled, status, modifier, composer, n)
        return
    }
}
