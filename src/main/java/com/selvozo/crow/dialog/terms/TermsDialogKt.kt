/*
 * Registers this fragment's listener for the terms dialog result key, then opens the dialog
 * through navigateIfPossible. The callback receives whichever TermsResult the dialog posts.
 */
package com.selvozo.crow.dialog.terms

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.terms.TermsDialogResultListener
import app.ui3.navigateIfPossible

fun Fragment.listenForTerms(dialogDirections: NavDirections, callback: (TermsResult)->Unit) {
    setFragmentResultListener("terms-dialog-key", TermsDialogResultListener(this, callback))
    findNavController().navigateIfPossible(dialogDirections)
}
