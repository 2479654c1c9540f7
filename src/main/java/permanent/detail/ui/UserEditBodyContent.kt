/*
 * Builds the body of the permanent-user add or edit wizard step and reports request errors as
 * snackbars. The wizard header sends next clicks to onNext and back clicks through a pin check
 * built from onBack, the page content reports access changes through onSystemAccessChange, and a
 * dialog appears while a local pin-error flag is set. A keyed effect shows each new request error
 * once and calls onErrorShown.
 */
package permanent.detail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import app.ui.compose.BoxWithContent
import app.ui.compose.WizardStep
import app.ui.compose.showSurface
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import com.selvozo.crow.home.zenvelix.permanent.detail.model.SystemAccess
import com.selvozo.crow.home.zenvelix.permanent.detail.model.shouldEnableNextButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import G0.L1_2

/**
 * isEditMode comes from the caller and governs the next button and locking, while the button label
 * and system-access section follow the model's own state.
 */
@Composable
internal fun UserEditBodyContent(
    theme: AppTheme,
    modifier: Modifier,
    userDetailModel: PermanentUserDetailModel,
    isEditMode: Boolean,
    onNext: () -> Unit,
    onBack: () -> Unit,
    onSystemAccessChange: (SystemAccess) -> Unit,
    snackbarController: L1_2?,
    scope: CoroutineScope,
    onErrorShown: () -> Unit,
    snackbarHostState: SnackbarHostState
) {

    val resourceProvider = theme.resourceProvider

    // Inside the column, pinErrorState and showFirstNameDialog are remembered so they survive
    // recomposition; the first goes to the back-button check and drives the dialog, the second
    // goes to the page content.
    showSurface(modifier = modifier,
        content = {
            showSurface(modifier = modifier,
                content = {
                    Column(
                        modifier = Modifier,
                        content = {
                            val pinErrorState = remember { mutableStateOf(false) }
                            val showFirstNameDialog = remember { mutableStateOf(false) }

                            val isEditState = userDetailModel.permanentUserState is State.EditUserState

                            WizardStep(title = theme.stringResource(R.string.permanent_user_title),
                                onButtonClick = onNext,
                                onBackClick = PinCodeErrorCheck(userDetailModel, onBack, pinErrorState),
                                isButtonEnabled = userDetailModel.systemAccess.shouldEnableNextButton(isEditMode),
                                progress = false,
                                actionLabel = if (isEditState) R.string.action_edit_confirm else R.string.action_add_user)
                            BoxWithContent { otherModifier ->
                                PermanentUserPageContent2(
                                    theme = theme,
                                    modifier = otherModifier,
                                    model = userDetailModel,
                                    showFirstNameDialog = showFirstNameDialog,
                                    showSystemAccess = isEditState,
                                    onAccessChange = { onSystemAccessChange(it) },
                                    isLocked = isEditMode
                                )
                            }
                            if (pinErrorState.value) {
                                // Shown only while pinErrorState is true; the dismiss action and
                                // confirm content both receive that flag, and the dismiss action
                                // is remembered so recomposition reuses one instance.
                                AlertDialog(
                                    onDismissRequest = remember { ResetBooleanStateAction(pinErrorState) },
                                    confirmButton = { ClickableMessageContent(theme, pinErrorState) },
                                    title = {
                                        TitleTextContent(theme)
                                    },
                                    text = { GreetingTextContent(theme, userDetailModel) },
                                )
                            }

                        })

                })
        })

    // Keyed on the error value, so the effect restarts only when requestError changes; the same
    // error seen across recompositions produces one snackbar.
    LaunchedEffect(userDetailModel.requestError) {
        if (userDetailModel.requestError != null) {
            // Runs before the new snackbar is launched and is skipped when no controller is
            // supplied.
            snackbarController?.b()
            //Shows the new one
            scope.launch {
                // Launched in the caller's scope rather than the effect's, so a later error change
                // restarting the effect does not cancel this snackbar; onErrorShown comes first
                // because showSnackbar suspends until the snackbar leaves the screen.
                onErrorShown()
                snackbarHostState.showSnackbar(resourceProvider.getString(userDetailModel.requestError), duration = SnackbarDuration.Short)
            }
        }
    }


}
