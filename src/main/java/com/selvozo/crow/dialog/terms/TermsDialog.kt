/*
 * Shows the terms page in a web view inside a dialog and reports the outcome through the
 * "terms-dialog-key" fragment result. Login data from the activity-scoped UserViewModel supplies
 * the terms URL and the updatedTermsRequired flag bound to the layout. TermsViewModel holds the
 * checkbox flags, sends consent, and emits UiState events. An Error state shows a snackbar and
 * keeps the dialog open; any other state closes it and posts Accept. Cancelling posts Empty
 * instead.
 */
package com.selvozo.crow.dialog.terms

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.BaseDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.selvozo.crow.R
import com.selvozo.crow.databinding.TermsDialogFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.snackbar.SnackbarStyler
import app.session.RealTranslationService
import app.ui3.apiErrorMessageId
import app.ui3.FragmentUtils.fillParentHeight
import home.viewmodel.UserViewModel
import viewbinding.viewBinding
import web.onContentReady

@AndroidEntryPoint
class TermsDialog : BaseDialogFragment(R.layout.terms_dialog_fragment) {


    /**
     * Activity-scoped, so it shares login data with the host screens, while TermsViewModel lives
     * only as long as this dialog.
     */
    private val settingsViewModel: UserViewModel by activityViewModels()
    private val viewModel: TermsViewModel by viewModels()
    private val binding by viewBinding(TermsDialogFragmentBinding::bind)

    @Inject
    lateinit var translationService: RealTranslationService

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        fillParentHeight()

        binding.lifecycleOwner = viewLifecycleOwner
        binding.termsState = viewModel
        binding.accepted = settingsViewModel.login.updatedTermsRequired

        binding.termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.termsRead.value = isChecked
        }

        binding.acceptButton.setOnClickListener {
            viewModel.consent()
        }

        // checkboxChecked is reset to false on each view creation and set true only from the web
        // view's content-ready callback.
        viewModel.checkboxChecked.value = false

        binding.webView.onContentReady {
            viewModel.checkboxChecked.value = true
        }

        binding.webView.loadUrl(settingsViewModel.login.termsUrl)

        // The observer is bound to the view lifecycle, so it stops receiving states once the
        // dialog's view is destroyed.
        viewModel.eventsState.observe(viewLifecycleOwner, TermsEventObserver(this))
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling the dialog posts Empty under the same key used for Accept, so the caller can
        // tell the two outcomes apart.
        setFragmentResult("terms-dialog-key", bundleOf("terms-dialog-result" to TermsResult.Empty))
    }

    // Dialog style resource
    override fun getTheme(): Int = 2132017463

    private class TermsEventObserver(private val dialog: TermsDialog): (TermsViewModel.UiState)->Unit {
        override fun invoke(state: TermsViewModel.UiState) {
            when(state) {
                is TermsViewModel.UiState.Error->{
                    // The API error is mapped to a message id, then translated before it is shown.
                    val translated = dialog.translationService.resolveString(apiErrorMessageId(state.apiError))
                    Snackbar.make(dialog.binding.rootLayout, translated, Snackbar.LENGTH_LONG).apply {
                        SnackbarStyler.applyStyle(this)
                        show()
                    }
                }

                else -> {
                    // Every state other than Error counts as acceptance: the dialog pops itself,
                    // then posts Accept.
                    dialog.findNavController().popBackStack()
                    dialog.setFragmentResult("terms-dialog-key", bundleOf("terms-dialog-result" to TermsResult.Accept))
                }
            }
        }
    }

}
