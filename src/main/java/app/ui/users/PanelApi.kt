package app.ui.users

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.resources.ResourceProvider
import com.selvozo.crow.R
import com.selvozo.models.AppUser
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * The rows of one group of the older app users list: each row shows the user's name, and under it
 * the phone number, or the invitation note while the user has not accepted yet. The row's tag is
 * its user, which the list's click handler opens.
 */
class PanelApi(
    private val context: ViewComponentManager.FragmentContextWrapper,
    private val users: List<AppUser?>,
    private val translationService: ResourceProvider,
) : BaseAdapter() {

    override fun getCount(): Int = users.size

    override fun getItem(position: Int): AppUser? = users[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.settings_users_item, parent, false)
        val user = users[position]
        view.tag = user
        view.findViewById<TextView>(R.id.userName).text = user?.fullName
        view.findViewById<TextView>(R.id.userInfo).text =
            if (user?.isInvite == true) translationService.resolveString(R.string.invitation_status) else user?.phoneNumber
        return view
    }
}
