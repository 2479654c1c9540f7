package codes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.resources.ResourceProvider
import com.selvozo.crow.R
import com.selvozo.models.PanelUser

/**
 * The rows of the panel codes lists: each row shows the code user's name, and under it whether the
 * user has a code (or a key tag). The row's tag is its user, which the list's click handler opens.
 */
class PanelUsersAdapter(
    private val context: Context,
    private val users: List<PanelUser>,
    private val translationService: ResourceProvider,
) : BaseAdapter() {

    override fun getCount(): Int = users.size

    override fun getItem(position: Int): PanelUser = users[position]

    override fun getItemId(position: Int): Long = users[position].index.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.settings_users_item, parent, false)
        val user = users[position]
        view.tag = user
        view.findViewById<TextView>(R.id.userName).text = user.name
        view.findViewById<TextView>(R.id.userInfo).text = translationService.resolveString(
            when {
                user.hasCode -> R.string.panel_code_set
                user.hasTag -> R.string.panel_code_key_tag
                else -> R.string.panel_code_none
            }
        )
        return view
    }
}
