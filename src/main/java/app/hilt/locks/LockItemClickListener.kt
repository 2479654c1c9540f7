/*
 * Opens the lock settings screen for a tapped row. The row's view tag is read as its Lock and put
 * in the intent under "extra_lock", and the fragment starts the activity with request code 1 so
 * that it receives the result.
 */
package app.hilt.locks

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.selvozo.models.Lock
import com.selvozo.tc.ui.settings.locks.LockSettingsActivity
import com.selvozo.tc.ui.settings.locks.LocksSettingsFragment

internal class LockItemClickListener(
    private val fragment: LocksSettingsFragment
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // This reads the Lock that LockListAdapter.bindView stores as each row's tag.
        val lock = view?.tag as Lock
        // If the fragment has no context, the tap does nothing.
        fragment.context?.let { context ->
            val intent = Intent(context, LockSettingsActivity::class.java)
            intent.putExtra("extra_lock", lock)
            fragment.startActivityForResult(intent, 1)
        }
    }
}
