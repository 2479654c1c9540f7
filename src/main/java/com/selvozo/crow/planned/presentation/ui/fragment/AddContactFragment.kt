/*
 * Shows the add-contact screen as Compose content inside this fragment and leaves the screen once
 * the view model reports that a contact was added. The view model is scoped to this fragment. The
 * Compose content receives the fragment itself, so it can reach the public view model and the
 * injected services through it.
 */
package com.selvozo.crow.planned.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.phone.PhoneNumberHelper
import app.session.RealTranslationService
import app.theme2.JupiterThemeContent
import planned.viewmodel.AddContactViewModel

@AndroidEntryPoint
class AddContactFragment : HiltAddContactFragment() {

  /**
   * The owner lambda returns this fragment, so the view model lives as long as the fragment and is
   * shared with whatever is handed the fragment.
   */
  val viewModel: AddContactViewModel by viewModels({ this })

  @Inject lateinit var contactService: PhoneNumberHelper
  @Inject lateinit var translationService: RealTranslationService

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // Every value on contactAddedLive pops this fragment off the back stack. Binding the observer
    // to the view lifecycle stops it once the view is destroyed.
    viewModel.contactAddedLive.observe(viewLifecycleOwner) { findNavController().popBackStack() }

    return ComposeView(requireContext()).apply {
      setContent {
        // Wraps the screen in the app theme and hands the theme the injected translation service.
        JupiterThemeContent(translationService, null, null, false) {
          AddContactScreenContent(this@AddContactFragment)
        }
      }
    }
  }
}
