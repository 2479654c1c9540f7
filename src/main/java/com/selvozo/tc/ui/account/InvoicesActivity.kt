/*
 * Lists the account's invoices in an expandable list. Taps on children go to InvoiceClickListener,
 * and loadInvoicesCoroutine runs in the lifecycle scope as soon as the page is created.
 */
package com.selvozo.tc.ui.account

import account.InvoiceClickListener
import account.loadInvoicesCoroutine
import android.os.Bundle
import android.widget.ExpandableListView
import androidx.lifecycle.lifecycleScope
import app.inject.InjectableActivity
import com.selvozo.commons.views.Loader
import com.selvozo.crow.R
import kotlinx.coroutines.launch

/**
 * The account's invoices by year; a tapped invoice is fetched as a PDF and handed to a reader.
 */
class InvoicesActivity : InjectableActivity(R.string.invoices_title, 5) {

    internal inner class Views {
        val expandableList: ExpandableListView = requireViewById(R.id.invoices_list)
        val loader: Loader = requireViewById(R.id.invoices_loader)
    }

    /**
     * The views are resolved on first access, which onCreate makes only after setContentView; any
     * earlier access would find no views.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) { Views() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.invoices_activity)
        binding.expandableList.setOnChildClickListener(InvoiceClickListener(this))
        lifecycleScope.launch { loadInvoicesCoroutine() }
    }
}
