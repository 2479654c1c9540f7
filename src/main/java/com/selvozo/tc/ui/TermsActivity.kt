package com.selvozo.tc.ui

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.lifecycleScope
import app.inject.InjectableActivity
import app.inject.acceptTermsCoroutine
import app.views.ViewUtils
import com.selvozo.crow.R
import kotlinx.coroutines.launch

/**
 * The latest terms to accept: the accept button works once the box is ticked; what follows the
 * acceptance (the DIY page, the video consent or back to the caller) is acceptTermsCoroutine's.
 */
class TermsActivity : InjectableActivity(R.string.account_terms_item, 2) {

    inner class Views {
        val termsCheck: CheckBox = requireViewById(R.id.terms_check)
        val acceptButton: View = requireViewById(R.id.terms_accept)
        val termsLoader: View = requireViewById(R.id.terms_loader)
    }

    val binding by lazy(LazyThreadSafetyMode.NONE) { Views() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.terms_activity)
        binding.acceptButton.isEnabled = false
        binding.termsCheck.setOnCheckedChangeListener { _, checked -> binding.acceptButton.isEnabled = checked }
        binding.acceptButton.setOnClickListener {
            ViewUtils.hide(binding.termsCheck)
            ViewUtils.hide(binding.acceptButton)
            ViewUtils.show(binding.termsLoader)
            lifecycleScope.launch { acceptTermsCoroutine() }
        }
    }
}
