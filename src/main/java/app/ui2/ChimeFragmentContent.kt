/*
 * Function object that renders ChimeScreen for the stored fragment and view model; it ignores the
 * incoming changed value and passes changedBits with the lowest bit set.
 */
package app.ui2

import X.l_2
import com.selvozo.crow.home.products.doorswindows.chime.ChimeFragment
import com.selvozo.crow.home.products.doorswindows.chime.ChimeViewModel

class ChimeFragmentContent(
    private val fragment: ChimeFragment,
    private val viewModel: ChimeViewModel,
    private val changedBits: Int,
) : (l_2, Int) -> Unit {

    override fun invoke(composer: l_2, changed: Int) {
        ChimeFragment.ChimeScreen(fragment, viewModel, composer, A0.e_2.o(changedBits or 1))
    }
}
