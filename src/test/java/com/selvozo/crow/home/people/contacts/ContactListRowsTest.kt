/*
 * Submits a one-contact model to the adapter and lets the main looper run the launched submitData.
 * It then creates view holders for positions 0, 1 and 3 and checks what they show. The resource
 * provider answers with fixed strings, so the expected texts do not depend on the app's resources.
 */
package com.selvozo.crow.home.people.contacts

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.resources.ResourceProvider
import com.selvozo.crow.home.people.models.ContactUserItemModel
import com.selvozo.crow.home.people.models.ContactUsersModel
import com.selvozo.crow.home.people.models.UserLimits
import com.selvozo.models.people.ContactPerson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contacts list's rows are inflated and bound through the app's data binder mapper: a section's header and a contact's name. */
@RunWith(RobolectricTestRunner::class)
class ContactListRowsTest {

    /**
     * Every resource id reads as Residents, and every format reads as its first argument plus " of
     * them", so the header's count of 1 becomes "1 of them".
     */
    private val texts = object : ResourceProvider {
        override fun get(key: String) = key
        override fun getString(key: String) = key
        override fun getString(resId: Int) = "Residents"
        override fun resolveString(resId: Int) = "Residents"
        override fun formatResource(vararg formatArgs: Any?, id: Int) = "${formatArgs[0]} of them"
        override fun formatString(vararg args: Any?, resId: Int) = "${args[0]} of them"
    }

    @Test
    fun rowsShowTheSectionAndTheContact() {
        val anna = ContactUserItemModel("Anna", "Berg", null, null, "1", ContactPerson.Type.PERMANENT)
        // Anna is the only permanent contact and the first limit range tops out at 3, so her
        // section gets no limit row. Position 2 is the next section's header and position 3 is
        // that section's empty row.
        val model = ContactUsersModel(1, listOf(anna), listOf(anna), emptyList(), emptyList(), UserLimits(1..3, 0..3, 0..3))
        val adapter = ContactUsersListAdapter(ContactListeners({ _, _ -> }, { }), texts)
        CoroutineScope(Dispatchers.Main).launch { adapter.submitData(model) }
        // The launch only posts to the main looper; idling the looper runs submitData before the
        // items are read.
        shadowOf(Looper.getMainLooper()).idle()
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        val header = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)) as ContactUsersListAdapter.HeaderViewHolder
        adapter.onBindViewHolder(header, 0)
        val row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1)) as ContactUsersListAdapter.ContactItemViewHolder
        adapter.onBindViewHolder(row, 1)
        // This holder is not bound; only its class is checked.
        val empty = adapter.onCreateViewHolder(parent, adapter.getItemViewType(3))

        assertEquals("Residents", header.binding.firstText.text.toString())
        assertEquals("1 of them", header.binding.secondText.text.toString())
        assertEquals("Anna Berg", (row.binding.nameText as TextView).text.toString())
        assertEquals(ContactUsersListAdapter.PlaceholderViewHolder::class.java, empty.javaClass)
    }
}
