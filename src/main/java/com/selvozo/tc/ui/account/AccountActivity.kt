package com.selvozo.tc.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.inject.InjectableActivity
import com.selvozo.crow.R
import domain.core.LogoutUseCase
import kotlinx.coroutines.launch

/**
 * The account page of the older screens: the signed-in user, the way to the password change and
 * the invoices, and logging out, which starts the app anew.
 */
class AccountActivity : InjectableActivity(R.string.navigation_bar_account_title, 3) {

    lateinit var accountSupport: LogoutUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_activity)
        requireViewById<TextView>(R.id.account_username).text = login.username
        requireViewById<View>(R.id.account_password).setOnClickListener {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }
        requireViewById<View>(R.id.account_invoices).setOnClickListener {
            startActivity(Intent(this, InvoicesActivity::class.java))
        }
        requireViewById<View>(R.id.account_logout).setOnClickListener {
            it.isEnabled = false
            lifecycleScope.launch { logoutCoroutine() }
        }
    }
}
