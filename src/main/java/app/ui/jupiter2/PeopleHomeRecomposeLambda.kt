/*
 * Captures one home screen call's arguments so Compose can replay that same call whenever its
 * scope recomposes.
 */
package app.ui.jupiter2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selvozo.crow.home.zenvelix.home.model.PeopleHomeData

/**
 * Re-runs [ZenveLixHomeScreen] with its original arguments when its scope recomposes.
 */
class PeopleHomeRecomposeLambda(
    private val data: PeopleHomeData,
    private val onBack: () -> Unit,
    private val onSeeAll: () -> Unit,
    private val onContacts: () -> Unit,
    private val modifier: Modifier?,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The incoming force value is unused; changed or 1 sets the lowest bit, Compose's force
        // flag, before updateChangedFlags adjusts the flags for the replayed call.
        ZenveLixHomeScreen(
            data,
            onBack,
            onSeeAll,
            onContacts,
            modifier,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
