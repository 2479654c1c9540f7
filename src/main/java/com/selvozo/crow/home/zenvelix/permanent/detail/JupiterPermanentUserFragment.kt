package com.selvozo.crow.home.zenvelix.permanent.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selvozo.crow.R
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import com.selvozo.crow.home.zenvelix.permanent.detail.model.fullName
import com.selvozo.domain.keytags.model.KeyTagColor
import dagger.hilt.android.lifecycle.addCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.launch
import zenvelix.viewmodel.ZenveLixViewModel
import app.theme2.ContentSlot as JupiterContext
import app.theme2.JupiterThemeOptional as JupiterTheme
import app.dashboard.TrackingCallback
import translation.TranslationService
import ui.BaseDialogFragment
import ui.JupiterPermanentUserFragmentArgs
import permanent.detail.ui.PermanentUserDetailPreview
import permanent.detail.ui.PermanentUserDetailScreen
import ui.PermanentUserOverviewScreen
import permanent.detail.ui.PermissionLevelHandler
import ui.SystemAccessSection
import permanent.detail.ui.UserDetailScreen

/**
 * Dialog that hosts the Compose screens for adding or editing a permanent user, picking the screen
 * from the view model's current state.
 */
class JupiterPermanentUserFragment :
    BaseDialogFragment() {

    // The view model is built by its assisted factory from the navigation arguments.
    private val viewModel by viewModels<JupiterPermanentUserViewModel>(
        extrasProducer = {
            (defaultViewModelCreationExtras as MutableCreationExtras)
                .addCreationCallback { factory: JupiterPermanentUserViewModel.Factory ->
                    factory.create(navArgs)
                }
        }
    )

    /**
     * Read lazily, so the view model's creation callback only sees these arguments once the view
     * model is first used.
     */
    private val navArgs by navArgs<JupiterPermanentUserFragmentArgs>()

    /**
     * Scoped to the activity, so the people list it holds outlives this dialog once it is popped.
     */
    private val keyTagViewModel by activityViewModels<ZenveLixViewModel>()

    @Inject
    lateinit var translationService: TranslationService

    @Inject
    lateinit var trackingCallback: TrackingCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Tied to the fragment's lifecycle rather than the view's, so the composition is
            // disposed only when the fragment itself is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
            setContent {
                JupiterTheme(
                    translationService
                ) {
                    val state = viewModel.state

                    when (state) {
                        is State.EditUserState -> editUserContent(state)
                        is State.AddUserState -> addUserContent(state)
                    }
                }
            }
        }
    }

    @Composable
    fun editUserContent(state: State.EditUserState) {
        JupiterContext {
            when (state) {
                // Both the plain overview and any success result show the overview screen, so the
                // user returns there after an edit.
                State.EditUserState.Overview, is State.EditUserState.Success -> {
                    val messageState = rememberMessageState()
                    PermanentUserOverviewScreen(
                        viewModel.getEditState().user,
                        { findNavController().navigateUp() },
                        { viewModel.updateState(it) },
                        { viewModel.deleteUser(messageState) },
                        viewModel::consumeRequestError,
                        { viewModel.resendInvite() },
                        { viewModel.removeKeyTag(messageState) },
                        { viewModel.addKeyTag() },
                        null
                    )
                }
                // Each edit step cancels through onCancel, while the add flow below steps back
                // through onBack.
                State.EditUserState.UserName -> {
                    PermanentUserDetailScreen(
                        userModel = viewModel.getEditState().user,
                        onUserNameSelected = { viewModel.setUserName(it) },
                        onBackPressed = viewModel::onCancel,
                        onNext = viewModel::editName,
                        isEdited = viewModel.getEditState().edited.userEdited,
                        requestError = viewModel::consumeRequestError
                    )
                }
                State.EditUserState.SystemAccess -> {
                    val messageState = rememberMessageState()
                    SystemAccessSection(
                        userModel = viewModel.getEditState().user,
                        onSystemAccessSelected = { viewModel.setSystemAccess(it) },
                        onBackPressed = viewModel::onCancel,
                        onNext = { viewModel.editSystemAccess(messageState) },
                        isEdited = viewModel.getEditState().edited.systemAccessEdited,
                        requestError = viewModel::consumeRequestError
                    )
                }
                State.EditUserState.PermissionLevel -> {
                    PermissionLevelHandler(
                        userModel = viewModel.getEditState().user,
                        onPermissionLevelSelected = { viewModel.setPermissionLevel(it) },
                        onBackPressed = viewModel::onCancel,
                        onNext = { viewModel.editPermissionLevel() },
                        isEdited = viewModel.getEditState().edited.permissionLevelEdited,
                        requestError = viewModel::consumeRequestError
                    )
                }
                State.EditUserState.AppAccess -> {
                    UserDetailScreen(
                        userModel = viewModel.getEditState().user,
                        onSystemAccessSelected = { viewModel.setAppAccess(it) },
                        onBackPressed = viewModel::onCancel,
                        onSaveUserPressed = { viewModel.editAppAccess() },
                        isEdited = viewModel.getEditState().edited.appAccessEdited,
                        requestError = viewModel::consumeRequestError
                    )
                }
                // While loading, the preview layout stands in for the real screen.
                State.EditUserState.Loading -> {
                    PermanentUserDetailPreview()
                }
                else -> {

                }
            }
        }
    }

    @Composable
    private fun addUserContent(state: State.AddUserState) {
        when (state) {
            // The click is tracked before the save starts, so it is recorded even if saving fails.
            State.AddUserState.AppAccess -> UserDetailScreen(
                userModel = viewModel.getUserModel(),
                onSystemAccessSelected = {
                    viewModel.setAppAccess(it)
                    trackingCallback.invoke(EditApplicationAdded)
                },
                onBackPressed = viewModel::onBack,
                onSaveUserPressed = {
                    trackingCallback.invoke(SavePermanentUserClicked)
                    viewModel.finishAndSaveUser()
                },
                requestError = viewModel::consumeRequestError
            )

            // The full name is read before navigating away, and the update is launched in the
            // activity-scoped view model so it keeps running after this dialog closes.
            State.AddUserState.Done -> {
                val peopleViewModel = keyTagViewModel
                val fullName = viewModel.getUserModel().fullName()
                peopleViewModel.viewModelScope.launch {
                    peopleViewModel.updatePermanentUsers(fullName)
                }
                findNavController().navigateUp()
            }

            State.AddUserState.PermissionLevel -> {
                PermissionLevelHandler(
                    userModel = viewModel.getUserModel(),
                    onPermissionLevelSelected = {
                        when (it) {
                            // The tracking event depends on the chosen preset; the level itself is
                            // set the same way for all three.
                            SystemUserSettings.AccessLevel.USER -> {
                                trackingCallback.invoke(SelectedPresetUser)
                            }

                            SystemUserSettings.AccessLevel.CUSTOM -> {
                                trackingCallback.invoke(EditPermissionClicked)
                            }

                            SystemUserSettings.AccessLevel.ADMIN -> {
                                trackingCallback.invoke(SelectedPresetAdmin)
                            }
                        }
                        viewModel.setPermissionLevel(it)
                    },
                    onBackPressed = viewModel::onBack,
                    onNext = viewModel::onNext,
                    requestError = viewModel::consumeRequestError
                )
            }

            State.AddUserState.SystemAccess -> {
                SystemAccessSection(
                    userModel = viewModel.getUserModel(),
                    onSystemAccessSelected = {
                        viewModel.setSystemAccess(it)
                        trackingCallback.invoke(EditApplicationAdded)
                    },
                    onBackPressed = viewModel::onBack,
                    onNext = viewModel::onNext,
                    requestError = viewModel::consumeRequestError
                )
            }

            // As the first add step, back closes the dialog itself instead of stepping back in the
            // view model, and the dismissal is tracked after the pop.
            State.AddUserState.UserName -> {
                PermanentUserDetailScreen(
                    userModel = viewModel.getUserModel(),
                    onUserNameSelected = {
                        viewModel.setUserName(it)
                        trackingCallback.invoke(ChangedPermanentUserInput)
                    },
                    onBackPressed = {
                        findNavController().popBackStack()
                        trackingCallback.invoke(DismissedScreen)
                    },
                    onNext = viewModel::onNext,
                    requestError = viewModel::consumeRequestError,
                )
            }

            // While loading, the preview layout stands in for the real screen.
            State.AddUserState.Loading -> PermanentUserDetailPreview()
        }
    }

    /**
     * Full-screen dialog style without horizontal padding.
     */
    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen_NoHorizontalPadding

    /**
     * Observed with the view lifecycle owner, so the observer is removed when the view is
     * destroyed and re-added when it is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Key tag colour chosen on the key tag screen is handed back through the saved state.
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<KeyTagColor>("SELECTED_KEYTAG")
            ?.observe(viewLifecycleOwner){
                val model = viewModel
                // A null value from the saved state is ignored and leaves the user model
                // unchanged.
                if(it != null) {
                    // The user model must be updated first: the next line copies the user from it
                    // into the edit state, and would otherwise copy the old colour.
                    model.updateUserModel(model.getUserModel().copy(keyTagColor = it))
                    model.updateEditState(model.getEditState().copy(user = model.getUserModel()))
                    // Switching to the key tag success state shows the overview again with the new
                    // colour.
                    model.updateState(State.EditUserState.Success.AddedKeyTagSuccess)
                }
        }
    }
}
