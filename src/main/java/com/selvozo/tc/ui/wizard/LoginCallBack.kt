package com.selvozo.tc.ui.wizard

import android.app.Activity
import android.content.Intent
import app.inject.BaseAccountActivity
import com.selvozo.ui.start.StartActivity

/**
 * What the wizard hands the sign-in when a new panel is to be linked: how to sign in ([data]) and the screen to
 * come back to afterwards ([callbackIntent]).
 */
class LoginCallBack(val activity: Activity, val data: CallBackData, val callbackIntent: Intent) {

    /** The account to sign in with (null: the user gives it) and the sign-in's flags ([FORCE_SIGN_UP]). */
    class CallBackData(val accountNumber: String?, val flags: Int)

    companion object {
        /** Sign up anew, whatever account is signed in now. */
        const val FORCE_SIGN_UP = 1

        const val EXTRA_FLAGS = "com.selvozo.intent.extra.login_flags"
        const val EXTRA_ACCOUNT_NUMBER = "com.selvozo.intent.extra.account_number"
        const val EXTRA_CALLBACK = "com.selvozo.intent.extra.login_callback"
    }
}

/** The screen [intent] opened, to come back to after the sign-in; with the signed-in customer number when [includeAccountNumber]. */
fun getCallbackIntent(activity: BaseAccountActivity, intent: Intent, includeAccountNumber: Boolean): Intent =
    Intent(activity, activity.javaClass).putExtras(intent).apply {
        if (includeAccountNumber) putExtra(LoginCallBack.EXTRA_ACCOUNT_NUMBER, activity.login.customerNumber)
    }

/** The sign-in of the account screens: the app's start screen, which signs the user in. */
class AccountSdk(private val activity: Activity) {

    /** The start screen in a task of its own, carrying the callback's account, flags and screen to come back to. */
    fun getIntentForNewActivity(flags: Int, callback: LoginCallBack): Intent =
        Intent(activity, StartActivity::class.java)
            .addFlags(flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra(LoginCallBack.EXTRA_FLAGS, callback.data.flags)
            .putExtra(LoginCallBack.EXTRA_ACCOUNT_NUMBER, callback.data.accountNumber)
            .putExtra(LoginCallBack.EXTRA_CALLBACK, callback.callbackIntent)
}

val BaseAccountActivity.accountSdk: AccountSdk
    get() = AccountSdk(this)

/** Intent helpers of the wizard's screens. */
object Intents {
    /** Opens [target] in place of [activity]. */
    fun startActivityAndFinishCurrent(activity: Activity, target: Class<out Activity>) {
        activity.startActivity(Intent(activity, target))
        activity.finish()
    }
}
