/*
 * Shows a list of strings in a RecyclerView, one TextView row per string. items is lateinit, so it
 * must be assigned before the view asks for a count, otherwise an
 * UninitializedPropertyAccessException is thrown.
 */
package app.crow.message

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class MessageListAdapter : RecyclerView.Adapter<MessageListAdapter.MessageViewHolder>() {

    inner class MessageViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    lateinit var items: List<String>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        /**
         * The row is inflated without attaching it, leaving that to the RecyclerView, and its root
         * view must be a TextView or the cast fails.
         */
        val itemTextView = inflater.inflate(2131492998, parent, false) as TextView
        return MessageViewHolder(itemTextView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.textView.text = items[position]
    }
}
