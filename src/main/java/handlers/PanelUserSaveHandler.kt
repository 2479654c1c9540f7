package handlers

import android.content.Intent
import app.inject.PasswordResult
import app.panel.user.AddPanelUser
import callback.PasswordResultCallback
import com.selvozo.crow.R
import com.selvozo.tc.ui.LoaderLongRunningActivity
import com.selvozo.tc.ui.settings.codes.EditPanelCodeActivity

/**
 * The panel code form's save once the account password dialog answers: with a password, the user
 * ([index], [userType]) is saved with [panelCode] and [name] behind the long-running loader, whose
 * result 102 closes the form; a cancel saves nothing.
 */
class PanelUserSaveHandler(
    private val activity: EditPanelCodeActivity,
    private val index: Int,
    private val userType: Int,
    private val panelCode: String,
    private val name: String,
) : PasswordResultCallback {

    override fun invoke(result: PasswordResult) {
        if (result !is PasswordResult.Success) return
        activity.startActivityForResult(
            Intent(activity, LoaderLongRunningActivity::class.java)
                .putExtra("cmd", AddPanelUser(index, userType, panelCode, name))
                .putExtra("password", result.password)
                .putExtra("msg", R.string.activate_code_info),
            1,
        )
    }
}
