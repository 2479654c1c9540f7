/*
 * Handles the terms dialog result. Only Accept acts, launching ManageTermsResultAction in the user
 * view model's scope; any other result is ignored.
 */
package app.daldenix

import androidx.lifecycle.viewModelScope
import com.selvozo.crow.dialog.terms.TermsResult
import home.viewmodel.ManageTermsResultAction
import home.viewmodel.UserViewModel
import kotlinx.coroutines.launch

internal class TermsResultHandler(private val userViewModel: UserViewModel) : (TermsResult) -> Unit {

  override operator fun invoke(result: TermsResult) {
    if (result == TermsResult.Accept) {
      userViewModel.viewModelScope.launch(block = ManageTermsResultAction(userViewModel, null))
    }
  }
}
