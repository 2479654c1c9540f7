/*
 * Composable wrapper that renders the EvdaVo content by passing the fragment and view model to
 * renderContent, with bit 1 set on the stored changed flags and the incoming Int ignored.
 */
package evdavo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.selvozo.crow.home.products.evdavo.EvdaVoFragment

class EvdaVoContentLambda(
    private val fragment: EvdaVoFragment,
    private val viewModel: EvdaVoViewModel,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        EvdaVoFragment.renderContent(fragment, viewModel, p1, updateChangedFlags(this.changedFlags or 1))
    }
}
