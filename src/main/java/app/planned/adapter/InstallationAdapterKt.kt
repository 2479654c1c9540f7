/*
 * Gives a RecyclerView a UserInstallationAdapter, creating it with a vertical LinearLayoutManager
 * on first call and reusing the existing one afterwards.
 */
package app.planned.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ensureAdapter(): UserInstallationAdapter = if (adapter == null) {
    layoutManager = LinearLayoutManager(context)
    adapter = UserInstallationAdapter()
    adapter as UserInstallationAdapter
} else {
    adapter as UserInstallationAdapter
}
