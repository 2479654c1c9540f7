/*
 * Reacts to each AddContactState for the add-contact dialog. A failure that carries an error, and
 * the idle state, each show a styled snackbar with translated text. Completion publishes a
 * fragment result and closes the dialog.
 */
package com.selvozo.crow.onboarding.contacts.add

import bundles.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.selvozo.crow.R
import coroutines.setFragmentResult
import databinding.AddContactBinding
import app.ui3.apiErrorMessageId
import navigation.FragmentNavigation
import app.session.RealTranslationService
import ui.snackbar.SnackbarStyler

internal class AddContactResultHandler(
    private val fragment: OnBoardingAddContactDialogFragment,
    private val binding: AddContactBinding,
) : Function1<AddContactState, Unit> {

    override fun invoke(state: AddContactState) {
        when (val currentState = state) {
            is AddContactState.Failed -> {
                // A failure with a null error shows nothing, and the activity check skips the
                // snackbar while the fragment is detached.
                currentState.error?.let {
                    if (fragment.activity != null) {
                        val context = binding.root
                        // The API error is mapped to a string resource id, which is then resolved;
                        // the cast throws if translation is another implementation.
                        val string = (fragment.translation as RealTranslationService).resolveString(
                            res = apiErrorMessageId(
                                apiError = it.apiError,
                            ),
                        )
                        // Duration -1 is Snackbar's short length, and styling is applied before
                        // the snackbar is shown.
                        Snackbar
                            .make(context, string, -1)
                            .also { sb -> SnackbarStyler.applyStyle(sb) }
                            .show()
                    }
                }
            }

            AddContactState.Done -> {
                // The listener reads true under the success-or-cancel key, and the dialog is then
                // popped off the navigation back stack.
                fragment.setFragmentResult(
                    key = "add-contact-user-dialog-result",
                    result = bundleOf(
                        Pair(
                            first = "success-or-cancel",
                            second = true,
                        ),
                    ),
                )

                FragmentNavigation.findNavController(fragment).popBackStack()
            }

            AddContactState.Idle -> {
                // Idle also shows a snackbar, with the invalid-value text.
                val context = binding.root
                val string = (fragment.translation as RealTranslationService).resolveString(
                    res = R.string.sending_invalid_value,
                )
                Snackbar
                    .make(context, string, -1)
                    .also { sb -> SnackbarStyler.applyStyle(sb) }
                    .show()
            }
        }
    }
}
