package app.ui4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes

/**
 * A list adapter whose rows are the one layout [resource], each bound to its item by [bindView].
 */
abstract class SimpleListAdapter<T>(
    context: Context,
    @LayoutRes private val resource: Int,
    items: List<T>,
) : ArrayAdapter<T>(context, resource, items) {

    abstract fun bindView(view: View, item: T)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        @Suppress("UNCHECKED_CAST")
        bindView(view, getItem(position) as T)
        return view
    }
}
