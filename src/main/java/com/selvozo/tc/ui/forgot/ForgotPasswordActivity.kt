/*
 * Shows a form screen built from FormBindingBase and attaches one click listener to each of its
 * two buttons; both listeners are built from this activity and the number 1.
 */
package com.selvozo.tc.ui.forgot

import android.os.Bundle
import app.binding.FormBindingBase
import app.ui.fragments.ActionClickListener
import app.ui.fragments.MultiActionClickListener
import app.inject.BaseAccountActivity

class ForgotPasswordActivity : BaseAccountActivity() {

    /**
     * The lazy value is not synchronized, so its first read must happen on one thread; onCreate
     * makes that read.
     */
    val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        FormBindingBase.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before the base activity is created
        val binding = bindingLazy.value
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.secondButton.setOnClickListener(MultiActionClickListener(this, 1))
        binding.firstButton.setOnClickListener(ActionClickListener(this, 1))
    }
}
