package codes

import android.view.View
import android.widget.AdapterView
import com.selvozo.tc.ui.settings.codes.PanelCodesFragment

/** A tap on a row of the temporary codes list opens that code user (the row's tag). */
class TemporaryUsersItemClickListener(private val fragment: PanelCodesFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        fragment.onPanelUserClick(view)
    }
}
