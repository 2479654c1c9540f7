package com.selvozo.tc.ui

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.inject.LoaderLongRunningBase
import app.panel.user.PanelUserAction
import app.panel.user.PanelUserRepository
import com.selvozo.crow.R
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import kotlinx.coroutines.launch
import result.ApiResult

/**
 * A loader with a message ("msg") in front of a panel user action that takes the panel a while:
 * it sends the "cmd" action with the "password" confirming it and ends with result 102 once the
 * panel took it.
 */
class LoaderLongRunningActivity : LoaderLongRunningBase() {

    lateinit var loginModel: PanelUserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loader_long_running_activity)
        val message = intent.getIntExtra("msg", 0)
        if (message != 0) {
            requireViewById<TextView>(R.id.loader_message).text = translate(message)
        }
        val action = intent.getSerializableExtra("cmd") as PanelUserAction
        lifecycleScope.launch {
            when (val result = loginModel.send(action, intent.getStringExtra("password").orEmpty())) {
                is ApiResult.Success -> setResult(102)
                is ApiResult.Failure -> when (val error = result.value) {
                    is SmsCodeError.OperationNotPermitted -> showOperationNotPermitted(error)
                    is ApiError -> showApiError(error)
                    else -> startPinRevalidation()
                }
            }
            finish()
        }
    }
}
