package app.login.hooks

import common.PeopleHomeContent
import android.content.Context
import com.selvozo.models.Login

/**
 * Lifecycle hooks paired by Context, plus a callback for each login result.
 */
interface LoginHooks {
    fun onAttach(context: Context)
    fun onDetach(context: Context)

    fun onLoginResult(data: PeopleHomeContent, login: Login)
}
