/*
 * Shows the code screen as a full-height bottom sheet whose Compose content observes the view
 * model's uiState and code. While the dialog is started, it listens for the Play services SMS
 * retrieval broadcast. It passes the broadcast intent to an activity-result launcher whose result
 * goes to SmsResultCallback. The receiver is registered in onStart and unregistered in onStop, so
 * each start is paired with one registration.
 */
package com.selvozo.crow.dialog.smscode

import logging.AppLogger
import sms.SmsReceiver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.session.RealTranslationService
import app.theme2.JupiterThemeOptional as JupiterTheme
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvozo.crow.R
import dagger.hilt.android.AndroidEntryPoint
import home.viewmodel.UserViewModel
import javax.inject.Inject

@AndroidEntryPoint
class SmsCodeDialog : HiltSmsCodeDialog() {

    @Inject lateinit var translationService: RealTranslationService

    /**
     * Shared with the activity, so this is the same UserViewModel instance that other screens of
     * the activity use; PinCodeSubmitHandler reaches the settings repository through it.
     */
    internal val bindingLazy = activityViewModels<UserViewModel>()

    /**
     * Scoped to this fragment, not to the activity.
     */
    private val viewModelLazy = viewModels<SmsCodeViewModel>()

    val viewModel: SmsCodeViewModel
        get() = viewModelLazy.value

    private val smsReceiver = SmsReceiver()

    /**
     * Registered as a field initializer because an activity-result launcher must be registered
     * before the fragment reaches the created state.
     */
    private val smsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SmsResultCallback(this))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behavior = dialog.behavior
        // Skip the collapsed state
        behavior.skipCollapsed = true
        // Expand to the full screen height
        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Reset fit to contents
        behavior.isFitToContents = false
        return dialog
    }

    override fun getTheme(): Int =
        R.style.BottomSheetTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, which
            // ties it to the fragment's view, not to the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Until uiState emits, the screen shows a request state with loading on.
                val state = viewModel.uiState.observeAsState(SmsCodeViewModel.UiState.RequestCodeState(true))
                val code = viewModel.code.observeAsState()
                JupiterTheme(translationService) {
                    // The content object is built from the dialog, the state, the code and this
                    // ComposeView, then invoked with the ComposeView.
                    SmsCodeDialogContent(this@SmsCodeDialog, state, code, this@apply)(this)
                }
            }
        }

    override fun onStart() {
        super.onStart()
        smsReceiver.listener = object : SmsReceiver.Listener {
            override fun onSmsReceived(intent: Intent) {
                AppLogger.info("SMS broadcast received")
                // The broadcast intent is started as an activity, and its result is delivered to
                // SmsResultCallback.
                smsLauncher.launch(intent)
            }

            override fun onFailure() {
                AppLogger.info("SMS broadcast failed")
            }
        }
        val smsRetrievedAction = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
        // Only a sender holding this permission can deliver the retrieval broadcast.
        val smsSendPermission = "com.google.android.gms.auth.api.phone.permission.SEND"
        // Exported because the broadcast comes from Play services, which runs outside this app;
        // the permission argument limits which senders can deliver it.
        ContextCompat.registerReceiver(requireContext(), smsReceiver, IntentFilter(smsRetrievedAction), smsSendPermission, null, ContextCompat.RECEIVER_EXPORTED)
    }

    override fun onStop() {
        // context is null once the fragment is detached, and in that case the unregister call is
        // skipped.
        context?.unregisterReceiver(smsReceiver)
        super.onStop()
    }
}
