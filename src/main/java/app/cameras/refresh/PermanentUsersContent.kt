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
import com.selvozo.trackingutils.TrackingEvent

@Composable
fun AppTheme.PermanentUsersContent(fragment: JupiterPermanentUserListFragment) {
    val translationService = fragment.translationService
    val viewModel = fragment.viewModel

    PermanentUsersScreen(
        permanentUsersData = viewModel.permanentUsersData,
        onBackClick = {
            fragment.findNavController().navigateUp()
        },
        onAddUserClick = {
            val message = translationService.translate(R.string.security_modes_disarm_warning)
            val title = translationService.translate(R.string.setting_add_user)

            fragment.showCheckPanelIsDisarmedDialog(message, title, {
                // The add-user model is built only on the success callback. Failure and cancel
                // only log, and the dialog's last callback does nothing.
                setResultListener(
                    fragment = fragment,
                    // success
                    { _: String ->
                        val userViewModel = fragment.viewModel
                        userViewModel.tracker.track(TrackingEvent.People.PermanentUser.ADD_USER)
                        // A new user always starts in the UserName step.
                        val model = PermanentUserDetailModel(state = State.AddUserState.UserName)
                        // Home data is read when the SMS code succeeds, not when the button was
                        // clicked. This picks up the current PIN length and phone prefix.
                        val peopleHomeData = userViewModel.peopleHomeData
                        val addUserModel = model.copy(
                            systemAccess = model.systemAccess.copy(
                                pinCodeLength = peopleHomeData.value.pinCodeLength
                            ),
                            appAccess = model.appAccess.copy(
                                phonePrefix = peopleHomeData.value.defaultPhonePrefix
                            )
                        )
                        // Assigned last, so observers see only the fully prepared model with PIN
                        // length and prefix already set.
                        userViewModel.addUserModel.value = addUserModel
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
