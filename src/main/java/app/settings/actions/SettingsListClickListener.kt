/*
 * Runs the onClick of the PanelUserItem at the clicked position in the binding's firstList. Any
 * other item type throws ClassCastException.
 */
package app.settings.actions

import android.view.View
import android.widget.AdapterView
import app.binding.ListScreenBindingBase

class SettingsListClickListener(private val fragment: ListScreenBindingBase) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val v = fragment.firstList.getItemAtPosition(position) as PanelUserItem
        v.onClick.invoke()
    }
}
