package app.ui.jupiter2

import androidx.compose.runtime.Composable
import com.selvozo.crow.home.zenvelix.home.ui.ZenveLixFragment
import handlers.FragmentHandlerLambda
import lambdas.FragmentActionLambda
import app.theme2.AppTheme

class ZenveLixContentLambda(
    private val fragment: ZenveLixFragment
) : @Composable (AppTheme) -> Unit {
    @Composable
    override fun invoke(jupiterTheme: AppTheme) {
        // Reads homeData when invoked, so each run gets the current value. No modifier is given.
        ZenveLixHomeScreen(
            fragment.viewModel.homeData.value,
            PeopleClickLambda(fragment, 0),
            FragmentActionLambda(fragment, 2),
            FragmentHandlerLambda(fragment, 2),
            null
        )
    }
}
