/*
 * Hooks run on context attach and detach, plus one receiving a Login together with a
 * FragmentActivity.
 */
package app.login.hooks

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.selvozo.models.Login

interface LoginHooks {
    fun onAttach(context: Context)
    fun onDetach(context: Context)

    fun onLoginResult(data: FragmentActivity, login: Login)
}
