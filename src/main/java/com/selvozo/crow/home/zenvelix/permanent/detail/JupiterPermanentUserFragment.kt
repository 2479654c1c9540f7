/*
 * Shows a full-screen dialog whose Compose content adds a new permanent user or edits an existing
 * one, picking the screen from the view model's current permanentUserState. Edit states draw their
 * screens from viewModel.editState.user, and add states draw from viewModel.userModel, moving
 * between steps with goToNextStep and goToPreviousStep. Callbacks either call view model methods
 * directly or are wrapped in handler objects that receive this fragment. When adding finishes, the
 * activity-scoped ZenveLixViewModel refreshes its permanent users and the dialog closes. A key tag
 * colour handed back through saved state updates both the user model and the edit state.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import app.session.RealTranslationService as TranslationService
import ui.BaseDialogFragment
import permanent.detail.ui.PermanentUserFragmentArgs as JupiterPermanentUserFragmentArgs
import permanent.detail.ui.PermanentUserLoading as PermanentUserDetailPreview
import permanent.detail.ui.UserNameStep as PermanentUserDetailScreen
import permanent.detail.ui.PermanentUserOverview as PermanentUserOverviewScreen
import permanent.detail.ui.PermissionLevelHandler
import permanent.detail.ui.PermissionLevelStep
import com.selvozo.crow.dialog.smscode.setResultListener
import com.selvozo.crow.home.zenvelix.permanent.detail.model.UserPermissions
import com.selvozo.trackingutils.PermanentUserEvent
import zenvelix.viewmodel.updatePermanentUsers
import permanent.detail.ui.SystemAccessStep as SystemAccessSection
import permanent.detail.ui.AppAccessStep as UserDetailScreen

/**
 * Hosts both the add flow and the edit flow in one dialog, with the view model's state deciding
 * which flow and step is visible.
 */
class JupiterPermanentUserFragment :
    BaseDialogFragment() {

    // The view model is built by its assisted factory from the navigation arguments.
    val viewModel by viewModels<PermanentUserDetailViewModel>(
        extrasProducer = {
            (defaultViewModelCreationExtras as MutableCreationExtras)
                .addCreationCallback { factory: PermanentUserDetailViewModel.IViewModelFactory ->
                    factory.create(navArgs.user)
                }
        }
    )

    /**
     * Read lazily, the first time the view model factory runs, so the fragment's arguments must
     * already hold the user when viewModel is first accessed.
     */
    private val navArgs by navArgs<JupiterPermanentUserFragmentArgs>()

    /**
     * Scoped to the activity rather than this dialog, so it outlives the dialog and can finish the
     * update launched when adding is done.
     */
    private val keyTagViewModel by activityViewModels<ZenveLixViewModel>()

    /**
     * Both injected fields are lateinit, so reading them before injection throws; they are first
     * read inside setContent.
     */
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
            // Tied to the fragment's own lifecycle, not the view lifecycle, so the composition is
            // disposed only when the fragment is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
            setContent {
                JupiterTheme(
                    translationService
                ) {
                    // Edit states and add states are routed to two separate composables, each of
                    // which switches on the individual step.
                    val state = viewModel.userModel.permanentUserState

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
        // Only the edit screens are wrapped in JupiterContext; the add screens are drawn without
        // it.
        JupiterContext {
            when (state) {
                // Overview and every Success variant show the same overview screen, so setting
                // AddedKeyTagSuccess in onViewCreated returns the user to it.
                State.EditUserState.Overview, is State.EditUserState.Success -> {
                    PermanentUserOverviewScreen(
                        viewModel.editState.user,
                        { findNavController().navigateUp() },
                        EditFieldSelectedHandler(this@JupiterPermanentUserFragment),
                        ShowRemoveConfirmationAction(this@JupiterPermanentUserFragment, translationService),
                        viewModel::revertChanges,
                        null,
                        TrackAndLoadLambda(this@JupiterPermanentUserFragment),
                        ShowDeleteDialogLambda(this@JupiterPermanentUserFragment, translationService),
                        null
                    )
                }
                // The edit steps share one pattern: back cancels editing, and the isEdited flag
                // comes from the matching field of editState.edited. The name step saves straight
                // through editName.
                State.EditUserState.UserName -> {
                    PermanentUserDetailScreen(
                        userModel = viewModel.editState.user,
                        onUserNameSelected = UserNameLambda(this@JupiterPermanentUserFragment),
                        onBackPressed = viewModel::cancelEditing,
                        onNext = viewModel::editName,
                        isEdited = viewModel.editState.edited.userEdited,
                        requestError = viewModel::revertChanges
                    )
                }
                // Unlike the name step, this step and the next two confirm through
                // ShowConfirmDialogAction instead of calling the view model directly.
                State.EditUserState.SystemAccess -> {
                    SystemAccessSection(
                        userModel = viewModel.editState.user,
                        onSystemAccessSelected = SystemAccessChangedListener(this@JupiterPermanentUserFragment),
                        onBackPressed = viewModel::cancelEditing,
                        onNext = ShowConfirmDialogAction(this@JupiterPermanentUserFragment, translationService),
                        isEdited = viewModel.editState.edited.systemAccessEdited,
                        requestError = viewModel::revertChanges
                    )
                }
                State.EditUserState.PermissionLevel -> {
                    PermissionLevelStep(
                        userModel = viewModel.editState.user,
                        onPermissionLevelSelected = PermissionLevelChangedListener(this@JupiterPermanentUserFragment),
                        onBackPressed = viewModel::cancelEditing,
                        onNext = ShowConfirmDialogAction(this@JupiterPermanentUserFragment, translationService),
                        isEdited = viewModel.editState.edited.permissionLevelEdited,
                        requestError = viewModel::revertChanges
                    )
                }
                State.EditUserState.AppAccess -> {
                    UserDetailScreen(
                        userModel = viewModel.editState.user,
                        onSystemAccessSelected = AppAccessChangedHandler(this@JupiterPermanentUserFragment),
                        onBackPressed = viewModel::cancelEditing,
                        onSaveUserPressed = ShowConfirmDialogAction(this@JupiterPermanentUserFragment, translationService),
                        isEdited = viewModel.editState.edited.appAccessEdited,
                        requestError = viewModel::revertChanges
                    )
                }
                // Edit states with no matching branch fall through to the empty else and draw
                // nothing inside the context.
                State.EditUserState.Loading -> {
                    PermanentUserDetailPreview()
                }
                else -> {

                }
            }
        }
    }

    @Composable
    fun addUserContent(state: State.AddUserState) {
        // Add steps work on viewModel.userModel, and back and next delegate to the view model's
        // step navigation, except on the name step.
        when (state) {
            // A selection is applied to the model at once and tracked as EditApplicationAdded.
            // Saving tracks Save, then passes addUser to setResultListener, so adding runs through
            // that result callback rather than on the tap.
            State.AddUserState.AppAccess -> UserDetailScreen(
                userModel = viewModel.userModel,
                onSystemAccessSelected = {
                    viewModel.applyChanges(appAccess = it)
                    trackingCallback.onTrackingUpdate(EditApplicationAdded)
                },
                onBackPressed = viewModel::goToPreviousStep,
                onSaveUserPressed = {
                    trackingCallback.onTrackingUpdate(PermanentUserEvent.PermanentUserAdding.Save)
                    setResultListener(viewModel::addUser)
                },
                requestError = viewModel::revertChanges
            )

            State.AddUserState.Done -> {
                // The Unit key makes the effect run once each time Done enters composition.
                LaunchedEffect(Unit) {
                    // The update is launched in the shared view model's scope because this
                    // effect's own coroutine is cancelled once navigateUp disposes the dialog. The
                    // full name is captured before leaving.
                    val peopleViewModel = keyTagViewModel
                    val fullName = viewModel.userModel.fullName()
                    peopleViewModel.viewModelScope.launch {
                        peopleViewModel.updatePermanentUsers(fullName)
                    }
                    // Navigates up without waiting for the launched update to finish.
                    findNavController().navigateUp()
                }
            }

            State.AddUserState.PermissionLevel -> {
                // The tracked event depends on the chosen level: REGULAR_ACCESS sends
                // SelectedPresetUser, CHILD or OWNER sends EditPermissionClicked, and
                // ADMINISTRATOR sends SelectedPresetAdmin. The selection is tracked before
                // PermissionLevelHandler applies it.
                PermissionLevelStep(
                    userModel = viewModel.userModel,
                    onPermissionLevelSelected = {
                        when (it.userPermissions) {
                            UserPermissions.REGULAR_ACCESS -> {
                                trackingCallback.onTrackingUpdate(SelectedPresetUser)
                            }

                            UserPermissions.CHILD, UserPermissions.OWNER -> {
                                trackingCallback.onTrackingUpdate(EditPermissionClicked)
                            }

                            UserPermissions.ADMINISTRATOR -> {
                                trackingCallback.onTrackingUpdate(SelectedPresetAdmin)
                            }
                        }
                        PermissionLevelHandler(this@JupiterPermanentUserFragment)(it)
                    },
                    onBackPressed = viewModel::goToPreviousStep,
                    onNext = viewModel::goToNextStep,
                    requestError = viewModel::revertChanges
                )
            }

            State.AddUserState.SystemAccess -> {
                // Sends the same EditApplicationAdded event as the app access step, so the two
                // selections cannot be told apart in tracking.
                SystemAccessSection(
                    userModel = viewModel.userModel,
                    onSystemAccessSelected = {
                        viewModel.applyChanges(systemAccess = it)
                        trackingCallback.onTrackingUpdate(EditApplicationAdded)
                    },
                    onBackPressed = viewModel::goToPreviousStep,
                    onNext = viewModel::goToNextStep,
                    requestError = viewModel::revertChanges
                )
            }

            State.AddUserState.UserName -> {
                // Each edit to the name is applied immediately and tracked as
                // ChangedPermanentUserInput.
                PermanentUserDetailScreen(
                    userModel = viewModel.userModel,
                    onUserNameSelected = {
                        viewModel.applyChanges(it)
                        trackingCallback.onTrackingUpdate(ChangedPermanentUserInput)
                    },
                    onBackPressed = {
                        findNavController().popBackStack()
                        trackingCallback.onTrackingUpdate(PermanentUserEvent.PermanentUserAdding.Cancel)
                    },
                    onNext = viewModel::goToNextStep,
                    requestError = viewModel::revertChanges,
                )
            }

            // Shows the loading placeholder while the add flow is in its Loading state.
            State.AddUserState.Loading -> PermanentUserDetailPreview()
        }
    }

    /**
     * Uses the full-screen dialog style without horizontal padding.
     */
    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen_NoHorizontalPadding

    /**
     * Observed with viewLifecycleOwner, so the observer is removed with the view. The key must
     * match the one the key tag screen writes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Key tag colour chosen on the key tag screen is handed back through the saved state.
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<KeyTagColor>("SELECTED_KEYTAG")
            ?.observe(viewLifecycleOwner){
                val model = viewModel
                // Null values are ignored, so an empty result leaves the model unchanged.
                if(it != null) {
                    // The order matters: the next line reads model.userModel again, so it picks up
                    // the new key tag only if setUserModel updates it at once. For example,
                    // returning colour C sets userModel.keyTag to C, copies that model into
                    // editState.user, and then shows the overview through AddedKeyTagSuccess.
                    model.setUserModel(model.userModel.copy(keyTag = it))
                    model.setEditState(model.editState.copy(user = model.userModel))
                    model.setUserState(State.EditUserState.Success.AddedKeyTagSuccess)
                }
        }
    }
}
