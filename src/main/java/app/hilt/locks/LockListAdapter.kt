/*
 * Binds Lock items into list rows for SimpleListAdapter. Each row shows the lock's label in
 * txt_lock and keeps the Lock itself as the view tag, which LockItemClickListener reads back on a
 * tap.
 */
package app.hilt.locks

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.ui4.SimpleListAdapter
import com.selvozo.models.Lock
import com.selvozo.tc.R

internal class LockListAdapter(
    context: Context,
    @LayoutRes resource: Int,
    items: List<Lock>
) : SimpleListAdapter<Lock>(context, resource, items) {
    override fun bindView(view: View, item: Lock) {
        view.tag = item
        val label = view.findViewById<TextView>(R.id.txt_lock)!!
        label.text = item.label
    }
}
