/*
 * Binds the permanent users screen to a fragment, taking its view model and translation service
 * and turning screen events into navigation, dialogs and view model calls. Adding a user goes
 * through two steps: a panel-disarmed check dialog, then an SMS code result listener whose success
 * callback seeds a new user detail model. Back and item clicks go through the fragment's
 * navigation controller, while refresh and message consumption are forwarded as view model
 * function references.
 */
package app.cameras.refresh

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.disarm.ui.showCheckPanelIsDisarmedDialog
import app.theme2.AppTheme
import com.selvozo.crow.R
import com.selvozo.crow.dialog.smscode.setResultListener
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import com.selvozo.crow.home.zenvelix.permanent.list.ui.JupiterPermanentUserListFragment
import com.selvozo.trackingutils.PermanentUserEvent
import zenvelix.viewmodel.consumeMessages
import zenvelix.viewmodel.updatePermanentUsers

@Composable
fun AppTheme.PermanentUsersContent(fragment: JupiterPermanentUserListFragment) {
    val translationService = fragment.translationService
    val viewModel = fragment.viewModel

    PermanentUsersScreen(
        permanentUsersData = viewModel.getPermanentUserDetailState(),
        onBackClick = {
            fragment.findNavController().navigateUp()
        },
        onAddUserClick = {
            val message = translationService.getString(R.string.security_modes_disarm_warning)
            val title = translationService.getString(R.string.setting_add_user)

            fragment.showCheckPanelIsDisarmedDialog(title, message, {
                // Registered inside the lambda handed to the disarmed check dialog; of the three
                // callbacks, the last two only write a log line.
                fragment.setResultListener(
                    // success
                    { _: String ->
                        val userViewModel = fragment.viewModel
                        fragment.trackingUtil.onTrackingUpdate(PermanentUserEvent.PermanentUserAdding.Start)
                        // Starts the new user at the user name step; the copy below fills in the
                        // PIN code length and the default phone prefix from the home data.
                        val model = PermanentUserDetailModel(permanentUserState = State.AddUserState.UserName)
                        val peopleHomeData = userViewModel.homeDataState
                        val addUserModel = model.copy(
                            systemAccess = model.systemAccess.copy(
                                codeLength = peopleHomeData.pinCodeLength
                            ),
                            appAccess = model.appAccess.copy(
                                prefix = peopleHomeData.defaultPhonePrefix
                            )
                        )
                        // Apart from the tracking event, assigning the detail data is the only
                        // effect of success; the SMS code string passed in is ignored.
                        userViewModel.permanentUserDetailData.value = addUserModel
                    },
                    SmsCodeErrorLogger,
                    CancelLogger
                )
            }, NoOpAction)
        },
        onItemClick = {
            fragment.findNavController().navigate(
                NavigateToPermanentUserDetail(it)
            )
        },
        refreshPermanentUser = viewModel::updatePermanentUsers,
        consumeMsg = viewModel::consumeMessages
    )
}
