/*
 * Click handler bound to one row position that makes that row the adapter's single selected item,
 * then reports it.
 */
package app.planned.adapter

internal class SelectionClickListener(
    private val adapter: UserInstallationAdapter,
    private val position: Int,
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        // Copies every model and marks only the clicked index selected, so any earlier selection
        // is cleared.
        val affectedModels = adapter.items.mapIndexed { index, model -> model.copy(selected = index == position) }

        adapter.items = affectedModels.toList()
        adapter.notifyDataSetChanged()

        adapter.onSelectionChanged.invoke(position)
    }
}
