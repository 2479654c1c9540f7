package app.ui.jupiter2

import androidx.compose.runtime.Composable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui3.postNavigate
import com.selvozo.crow.R
import com.selvozo.crow.dialog.smscode.setResultListener
import com.selvozo.crow.home.zenvelix.home.ui.ZenveLixFragment

@Composable
internal fun ZenveLixContent(fragment: ZenveLixFragment) {
    // Reads homeDataState when composed, so each run gets the current value. No modifier is given.
    PeopleHomeScreen(
        fragment.viewModel.homeDataState,
        PeopleClickLambda(fragment, 0),
        // The contacts are read with the SMS code (or panel code): without one stored, the SMS code
        // dialog asks for it first, and the list opens on the contacts loaded with it.
        {
            val open = { fragment.findNavController().postNavigate(ActionOnlyNavDirections(R.id.navigateToContactUsersList)) }
            if (fragment.viewModel.contactPersons.isNotEmpty()) open()
            // posted: the dialog hands its code over before it has left the back stack
            else fragment.setResultListener({ _: String -> fragment.viewModel.updateContacts(); open() })
        },
        { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() },
    )
}
