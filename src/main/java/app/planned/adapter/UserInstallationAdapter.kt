package app.planned.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.selvozo.crow.planned.presentation.model.UserPlannedInstallationModel

import app.databinding3.UserPlannedInstallationItemBinding

/**
 * Single-select RecyclerView adapter for displaying user planned installations.
 */
class UserInstallationAdapter : RecyclerView.Adapter<UserInstallationAdapter.ViewHolder>() {

    /**
     * Current items set in this adapter.
     */
    var items: List<UserPlannedInstallationModel> = emptyList()

    /**
     * Invoked with the position of the item the user selected.
     */
    var onSelectionChanged: (Int) -> Unit = {}

    override fun getItemCount(): Int = items.size

    // Layout resource of a single item row
    override fun getItemViewType(position: Int): Int = 2131493127

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ViewHolder {
        val inflater = android.view.LayoutInflater.from(parent.context)
        // viewType is passed as the layout resource, so every row inflates the layout from
        // getItemViewType.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false) as UserPlannedInstallationItemBinding
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = items[position]
        holder.binding.apply {
            setModel(model)
            // Add click listener to select this item
            root.setOnClickListener(SelectionClickListener(this@UserInstallationAdapter, position))
            // Applies the model now instead of on the next frame, so a recycled row never shows
            // the previous item.
            executePendingBindings()
        }
    }

    inner class ViewHolder(val binding: UserPlannedInstallationItemBinding) : RecyclerView.ViewHolder(binding.root)
}
