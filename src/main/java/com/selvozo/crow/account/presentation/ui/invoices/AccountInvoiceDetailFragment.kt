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
import account.invoices.detail.GenericErrorSnackbarContinuation
import account.invoices.detail.InvoiceDetailArgs
import invoicedetail.InvoiceDetailBaseFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import app.ui3.MediaHelper
import theme.JupiterThemeOptional
import translation.TranslationService

class AccountInvoiceDetailFragment : InvoiceDetailBaseFragment() {
  private val navArgs by navArgs<InvoiceDetailArgs>()
  private val viewModel by viewModels<InvoiceDetailViewModel>()

  @Inject
  lateinit var translationService: TranslationService

  private lateinit var snackbarHostState: SnackbarHostState

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Each new state asks the activity to rebuild its menu, so the PDF action can appear or
    // disappear.
    lifecycleScope.launch {
      viewModel.uiStateFlow.collect { requireActivity().invalidateMenu() }
    }

    // Bound to the view lifecycle, so the provider is removed with the view and never registered
    // twice.
    requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)

    return ComposeView(requireContext()).apply {
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

      // Runs on every view creation: state resets to Loading and the invoice is fetched again.
      loadInvoice()

      setContent {
        val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        // Set during composition; the menu's error path reads it, so it is initialized only after
        // content composes.
        snackbarHostState = remember { SnackbarHostState() }
        JupiterThemeOptional(translationService) {
          InvoiceDetailThemedContent(fragment = this@AccountInvoiceDetailFragment, uiState = state)
        }
      }
    }
  }

  private val menuProvider = object : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
      lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.CREATED) {
          // The menu is rebuilt for each state; the PDF action exists only while the invoice is
          // Saved.
          viewModel.uiStateFlow.collect { uiState ->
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
          val actionUiState = viewModel.uiStateFlow.value as? InvoiceDetailUiState.Saved
          if (actionUiState != null && actionUiState is InvoiceDetailUiState.Saved) {
            try {
              context?.let { context ->
                MediaHelper.openPdf(
                  context,
                  pdfPath = actionUiState.pdfPath,
                  translationService = translationService,
                ) {}
              }
            } catch (ex: IllegalArgumentException) {
              // An IllegalArgumentException from openPdf is logged and shown to the user as a
              // generic error snackbar.
              AppLogger.d(ex, "Cannot call external PDF reader")
              val hostState = snackbarHostState
              lifecycleScope.launch {
                GenericErrorSnackbarContinuation(hostState, this@AccountInvoiceDetailFragment)
              }
            }
          }
          // The click counts as handled even if the state isn't Saved or the PDF could not open.
          return true
        }
      }
      // Other items are left for other menu handlers.
      return false
    }

  }


  private fun loadInvoice() {
    val invoiceViewModel = viewModel
    val invoiceNumber = navArgs.invoiceNumber
    invoiceViewModel.mutableUiState.update { InvoiceDetailUiState.Loading }
    // The fetch runs in viewModelScope, so destroying the view does not cancel it.
    invoiceViewModel.viewModelScope.launch { invoiceViewModel.fetchInvoice(invoiceNumber) }
  }

}
