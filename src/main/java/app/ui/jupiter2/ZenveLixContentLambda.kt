package app.ui.jupiter2

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.selvozo.crow.R
import com.selvozo.crow.home.zenvelix.home.ui.ZenveLixFragment

@Composable
internal fun ZenveLixContent(fragment: ZenveLixFragment) {
    // Reads homeDataState when composed, so each run gets the current value. No modifier is given.
    PeopleHomeScreen(
        fragment.viewModel.homeDataState,
        PeopleClickLambda(fragment, 0),
        { fragment.findNavController().navigate(R.id.navigateToContactUsersList) },
        { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() },
    )
}
