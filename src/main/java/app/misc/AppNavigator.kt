/*
 * Implements LoginHooks by starting activities. Attaching opens CrowActivity, detaching opens
 * ValdelixActivity, and a login result navigates up to the activity that the login names as its
 * checkpoint.
 */
package app.misc

import androidx.fragment.app.FragmentActivity
import android.content.Context
import android.content.Intent
import com.selvozo.crow.CrowActivity
import com.selvozo.models.Login
import com.selvozo.tc.ui.home.ValdelixActivity
import com.selvozo.ui.start.StartActivity
import app.login.hooks.LoginHooks

class AppNavigator : LoginHooks {

    override fun onAttach(context: Context) {
        context.startActivity(Intent(context, CrowActivity::class.java))
    }

    override fun onDetach(context: Context) {

        context.startActivity(Intent(context, ValdelixActivity::class.java))
    }

    override fun onLoginResult(activity: FragmentActivity, login: Login) {
        // Falls back to StartActivity when the login carries no checkpoint class.
        val checkpointClass = login.checkpointClass ?: StartActivity::class.java
        val startIntent = Intent(activity, checkpointClass)
        // The checkpoint fragment is passed under the main-fragment extra whatever value it holds.
        startIntent.putExtra("com.sectoralarm.intent.mainFragment", login.checkpointFragment)
        // navigateUpTo also finishes the current activity.
        activity.navigateUpTo(startIntent)
    }

}
