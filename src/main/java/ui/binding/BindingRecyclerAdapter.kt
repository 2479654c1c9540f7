/*
 * A RecyclerView adapter that inflates one layout for every row and attaches a data binding to
 * each row view. The caller fills each binding through the onBind lambda, which also gets flags
 * for the first and last position. Each holder is its row's click listener, and it forwards the
 * item at the row's current adapter position to the optional itemClickListener. The public items
 * list is read on every count, bind and click.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBinderMapperImpl
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingRecyclerAdapter<I, B : ViewDataBinding>(
    @LayoutRes private val layoutId: Int,
    var items: List<I>,
    private val onBind: B.(item: I, isFirst: Boolean, isLast: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: ItemClickListener<I>? = null

    interface ItemClickListener<I> {

        fun onItemClick(item: I)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates a BindingViewHolder.
        val bindingHolder = holder as BindingRecyclerAdapter<I, B>.BindingViewHolder
        val item = items[position]
        val isFst = position == 0
        // With a single item, position 0 sets both isFirst and isLast to true. An empty list never
        // reaches this method.
        val isLst = position == items.size - 1
        onBind.invoke(bindingHolder.binding, item, isFst, isLst)
        // Executing pending bindings applies the values set in onBind straight away, instead of on
        // the next frame, so a recycled row does not briefly show the previous item.
        bindingHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches row views itself.
        inflater.inflate(layoutId, parent, false).let {
            return BindingViewHolder(it)
        }
    }

    inner class BindingViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val binding: B

        init {
            // Reuses the binding stored on the view, or creates it from the layout tag
            var tagged = itemView.getTag(2131296639) as ViewDataBinding?
            if (tagged == null) {
                val tag = itemView.tag
                // If the view carries no stored binding, its tag must be a String naming a binding
                // layout. Any other tag, including null, throws.
                if (tag !is String) {
                    throw IllegalArgumentException("View is not a binding layout")
                }
                val mapper: MergedDataBinderMapper = DataBinderMapperImpl()
                val bindingLayoutId = mapper.getLayoutId(tag)
                // The mapper returns 0 for a tag it does not recognise, and that case is rejected
                // too.
                if (bindingLayoutId == 0) {
                    throw IllegalArgumentException("View is not a binding layout. Tag: $tag")
                }
                tagged = mapper.getDataBinder(DataBindingUtil.getDefaultComponent(), itemView, bindingLayoutId)
            }
            @Suppress("UNCHECKED_CAST")
            binding = tagged as B
            // The whole row view receives clicks, with this holder as the listener.
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            itemClickListener?.let {
                val position = bindingAdapterPosition
                // NO_POSITION occurs while the row has been removed or is waiting for layout. Such
                // a click is ignored, which avoids indexing items with -1.
                if (position == RecyclerView.NO_POSITION) return@let
                it.onItemClick(items[position])
            }
        }
    }
}
