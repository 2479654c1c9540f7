/*
 * Shows three contact roles as a decorated, selectable list whose items are rebuilt whenever the
 * selection changes. Clicks pass through an enabled flag to the onItemClick callback, and the
 * binding-named setters replace the items, swap the background style or toggle clicks. roleEnabled
 * is read only while items are built, so setting it later takes effect on the next setSelected
 * call.
 */
package com.selvozo.crow.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ItemBindingBase
import app.ui3.ItemSpacingDecoration
import com.selvozo.crow.R
import com.selvozo.crow.view.decoration.GroupedBackgroundItemDecor
import com.selvozo.models.people.ContactPerson.Type
import contact.form.ContactTypeItemModel
import app.decoration.ColorDividerDecoration as DividerDecoration
import app.decoration.DividerDecoration as SpacingDecoration
import ui.binding.BindingRecyclerAdapter

class ContactGroupPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs, 0) {

    var roleEnabled: ((Type) -> Boolean)? = null
    var onItemClick: ((ContactTypeItemModel) -> Unit)? = null
    var clickListenerEnabled = true

    /**
     * The order of this list is the display order of the items.
     */
    val roleTypes = listOf(Type.PERMANENT, Type.NEIGHBOUR, Type.ICE)

    /**
     * Built during construction while roleEnabled is still null, so every initial item is enabled
     * and none is selected.
     */
    private val adapter: BindingRecyclerAdapter<ContactTypeItemModel, ItemBindingBase> =
        BindingRecyclerAdapter(
            R.layout.item_contact_type, buildItems(null)
        ) { item, _, _ ->
            setItemData(item)
        }

    init {
        adapter.itemClickListener =
            object : BindingRecyclerAdapter.ItemClickListener<ContactTypeItemModel> {
                override fun onItemClick(item: ContactTypeItemModel) {
                    if (clickListenerEnabled) {
                        onItemClick?.invoke(item)
                    }
                }
            }
    }

    val backgroundDecoration = GroupedBackgroundItemDecor(0)

    init {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(ItemSpacingDecoration(resources, R.dimen.grp_element_spacing))
        addItemDecoration(SpacingDecoration(resources))
        addItemDecoration(DividerDecoration(resources, R.color.gray1))
        // This decoration is kept in a field so setError can change its style later.
        addItemDecoration(backgroundDecoration)
        setAdapter(this.adapter)
    }

    @JvmName("setSelected")
    fun setSelected(selectedType: Type?) {
        // Rebuilding every item also re-reads roleEnabled; passing null clears the selection.
        adapter.items = buildItems(selectedType)
        adapter.notifyDataSetChanged()
    }

    @JvmName("setError")
    fun setError(isError: Boolean?) {
        val background =
            if (isError == true) GroupedBackgroundItemDecor.Backgrounds.ERROR else GroupedBackgroundItemDecor.Backgrounds.DEFAULT
        backgroundDecoration.backgrounds = background
        invalidateItemDecorations()
    }

    @JvmName("setIsClickListenerEnabled")
    fun setIsClickListenerEnabled(enabled: Boolean?) {
        // Null counts as enabled; only an explicit false blocks clicks.
        clickListenerEnabled = enabled != false
    }

    // Roles without a roleEnabled callback are treated as enabled
    private fun buildItems(selectedType: Type?) =
        ArrayList(roleTypes.map { type ->
            ContactTypeItemModel(type, type == selectedType, roleEnabled?.invoke(type) ?: true)
        })
}
