package app.contacts.nav

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.selvozo.crow.home.people.contacts.DataItem
import com.selvozo.crow.home.people.contacts.ContactUsersListAdapter
import com.selvozo.crow.home.people.contacts.ContactUsersListForJupiterFragment

// Drag in every direction, no swipe
class ContactsListCallback(private val state: ContactUsersListAdapter, private val fragment: ContactUsersListForJupiterFragment) :
    ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
        0
    ) {

    /**
     * A contact row moves over another contact row of its own group (the drag handle shows only
     * where the group holds another contact); the adapter takes the new order as a new list, so
     * that it differs from the loaded one.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        val moved = state.items.getOrNull(from) as? DataItem.ContactItem ?: return false
        val other = state.items.getOrNull(to) as? DataItem.ContactItem ?: return false
        if (moved.user.type != other.user.type) return false
        state.items = state.items.toMutableList().apply { add(to, removeAt(from)) }
        state.notifyItemMoved(from, to)
        return true
    }

    /** No swipe direction is enabled. */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    /**
     * Runs after an item has been moved to another position, keeping the change flag and shared
     * contact list in step with the adapter's current order.
     */
    override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder, fromPos: Int,
        target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int
    ) {
        // The base callback runs first, so the state below is read only after its default handling
        // of the move.
        super.onMoved(
            recyclerView, viewHolder,
            fromPos, target, toPos, x, y
        )
        // This is the negation of isEmptyOrUnchanged, so an empty list never counts as a change.
        val hasChanges = !state.isEmptyOrUnchanged
        fragment.viewModel.hasChanges.value = hasChanges
        // Non-contact rows are dropped, so the shared list holds only contacts, in their current
        // on-screen order.
        fragment.sharedViewModel.currentContacts = state.items
            .filterIsInstance<DataItem.ContactItem>()
            .map { it.user.toContactPerson() }
    }

}
