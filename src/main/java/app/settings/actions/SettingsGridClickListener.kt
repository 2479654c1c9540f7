/*
 * Runs the onClick of the PanelUserItem at the clicked position in the binding's secondList. Any
 * other item type throws ClassCastException.
 */
package app.settings.actions

import android.view.View
import android.widget.AdapterView
import app.binding.ListScreenBindingBase

class SettingsGridClickListener(private val fragment: ListScreenBindingBase) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val v = fragment.secondList.getItemAtPosition(position) as PanelUserItem
        v.onClick.invoke()
    }
}
