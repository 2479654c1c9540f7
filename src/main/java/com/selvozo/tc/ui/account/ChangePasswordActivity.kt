/*
 * Shows the password change page with the signed-in username put into its description. Tapping the
 * button swaps it for the loader and launches saveClickCoroutine in the activity's lifecycle
 * scope, handing it the views. The views are looked up on first use of binding, so binding must
 * not be touched before setContentView.
 */
package com.selvozo.tc.ui.account

import account.saveClickCoroutine
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.inject.InjectableActivity
import app.password.ChangePasswordRepository
import app.views.ViewUtils
import com.selvozo.commons.views.Loader
import com.selvozo.crow.R
import com.selvozo.ui.widget.CustomArcButton
import kotlinx.coroutines.launch

/**
 * The password is changed through the sign-in service: the button has it mail the user a link.
 */
class ChangePasswordActivity : InjectableActivity(R.string.account_password_change_title, 4) {

    lateinit var passwordLoaderHolder: ChangePasswordRepository

    internal inner class Views {
        val changePassword: CustomArcButton = requireViewById(R.id.change_password_button)
        val changePasswordLoader: Loader = requireViewById(R.id.change_password_loader)
    }

    internal val binding by lazy(LazyThreadSafetyMode.NONE) { Views() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.change_password_activity)
        requireViewById<TextView>(R.id.change_password_description).text =
            getString(R.string.account_password_change_description, login.username)
        binding.changePassword.setOnClickListener {
            // Hiding the button before the request starts keeps a second tap from launching
            // another request while the first one runs.
            ViewUtils.hide(binding.changePassword)
            ViewUtils.show(binding.changePasswordLoader)
            lifecycleScope.launch { saveClickCoroutine(binding) }
        }
    }
}
