/*
 * Shows the invoice named by the navigation arguments and offers a view-PDF menu action only while
 * the state is Saved. onCreateView starts state collectors on the view lifecycle, registers the
 * menu provider and calls loadInvoice. loadInvoice sets Loading and fetches on the view model
 * scope. Content is then composed from the collected state. The menu is rebuilt on each emission,
 * and the PDF action reads the saved path from the current state.
 */
package com.selvozo.crow.account.presentation.ui.invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.selvozo.crow.R
import account.invoices.detail.AccountInvoiceDetailFragmentArgs
import account.invoices.detail.showGenericErrorSnackbar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import app.ui3.MediaHelper
import app.session.RealTranslationService
import app.theme2.JupiterThemeOptional

class AccountInvoiceDetailFragment : HiltAccountInvoiceDetailFragment() {
  internal val navArgs by navArgs<AccountInvoiceDetailFragmentArgs>()
  internal val viewModel by viewModels<AccountInvoiceDetailViewModel>()

  @Inject
  lateinit var translationService: RealTranslationService

  /**
   * This is assigned during composition, so reading it before the first composition throws
   * UninitializedPropertyAccessException.
   */
  internal lateinit var snackbarHostState: SnackbarHostState

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Invalidating the menu on every emission makes onCreateMenu run again.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.uiState.collect { requireActivity().invalidateMenu() }
    }
    // A received invoice is written to disk, which turns the state into Saved.
    viewLifecycleOwner.lifecycleScope.launch { collectUiState() }

    // The provider is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
    requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)

    return ComposeView(requireContext()).apply {
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

      // This runs on every onCreateView, so a recreated view fetches the invoice again.
      loadInvoice()

      setContent {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        // remember keeps one SnackbarHostState across recompositions, so each reassignment stores
        // the same object.
        snackbarHostState = remember { SnackbarHostState() }
        JupiterThemeOptional(translationService) {
          InvoiceDetailThemedContent(fragment = this@AccountInvoiceDetailFragment, state = state)
        }
      }
    }
  }

  private val menuProvider = object : MenuProvider {
    private var menuJob: Job? = null

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
      // Cancelling the earlier job leaves a single collector clearing and inflating the menu.
      menuJob?.cancel()
      // This uses the fragment's lifecycle scope, not the view's, and collects while the fragment
      // is at least CREATED.
      menuJob = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.CREATED) {
          viewModel.uiState.collect { uiState ->
            menu.clear()
            if (uiState is InvoiceDetailUiState.Saved) {
              menuInflater.inflate(R.menu.account_invoice_detail_menu, menu)
            }
          }
        }
      }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
      when (menuItem.itemId) {
        R.id.view_pdf_action -> {
          // This reads the current state, and any state other than Saved still consumes the click.
          val actionUiState = viewModel.uiState.value as? InvoiceDetailUiState.Saved
          if (actionUiState != null && actionUiState is InvoiceDetailUiState.Saved) {
            try {
              // With no attached context, nothing is opened.
              context?.let { context ->
                MediaHelper.openPdf(
                  context,
                  path = actionUiState.pdfPath,
                  resourceProvider = translationService,
                ) {}
              }
            } catch (ex: IllegalArgumentException) {
              AppLogger.d(ex, "Cannot call external PDF reader")
              val hostState = snackbarHostState
              lifecycleScope.launch {
                showGenericErrorSnackbar(hostState, this@AccountInvoiceDetailFragment)
              }
            }
          }
          return true
        }
      }
      // Other item ids return false, leaving them to other handlers.
      return false
    }

  }


  internal fun loadInvoice() {
    val invoiceViewModel = viewModel
    val invoiceNumber = navArgs.invoiceNumber
    // The state is reset before the fetch, so an earlier Saved state loses its menu item until the
    // fetch updates the state.
    invoiceViewModel.mutableUiState.update { InvoiceDetailUiState.Loading }
    // Because this runs on the view model scope, the fetch survives view recreation.
    invoiceViewModel.viewModelScope.launch { invoiceViewModel.fetchInvoice(invoiceNumber) }
  }

}
