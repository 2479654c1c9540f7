/*
 * Shows the account information screen by returning a ComposeView whose content runs inside
 * JupiterThemeOptional with the injected translation service, while nested composables read this
 * fragment's view model.
 */
package com.selvozo.crow.account.presentation.ui.information

import accountbase.BaseFragment
import account.ui.AccountViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import javax.inject.Inject
import app.theme2.JupiterThemeOptional
import app.session.RealTranslationService as TranslationService

class AccountInformationFragment : BaseFragment() {

  /**
   * The view model is scoped to the host activity, so other fragments of the same activity get the
   * same instance.
   */
  val viewModel: AccountViewModel by activityViewModels()

  @Inject
  lateinit var translationService: TranslationService

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = ComposeView(requireContext()).apply {
    // The composition is disposed when the view's lifecycle is destroyed, so it does not outlive
    // the view.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent {
      JupiterThemeOptional(translationService) {
        AccountThemeContent(fragment = this@AccountInformationFragment)
      }
    }
  }
}
