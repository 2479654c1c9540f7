/*
 * Builds the country code picker's list from a BindingRecyclerAdapter over two items and lays it
 * out in a bare RecyclerView, with no activity. It then checks the text of the second row's first
 * view and that clicking that row hands the very same item to the adapter's click listener.
 */
package com.selvozo.crow.dialog.countrycode

import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.country.CountryCodeItem
import app.databinding3.ItemTextBindingBase
import app.phone.PhoneNumberHelper
import com.selvozo.crow.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.binding.BindingRecyclerAdapter

/** The country code picker's list: a row shows the country and its calling code, and a tap reports that country. */
@RunWith(RobolectricTestRunner::class)
class CountryCodeRowTest {

    @Test
    fun rowShowsCountryAndCodeAndReportsTheTappedCountry() {
        // The rows are inflated under a Material Components light theme wrapped around the
        // application, because no activity supplies a theme here.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light,
        )
        val germany = CountryCodeItem(PhoneNumberHelper.Region("DE", "49"), "Germany")
        val sweden = CountryCodeItem(PhoneNumberHelper.Region("SE", "46"), "Sweden")
        // Each row is bound through setItemModel in the lambda. Its other two arguments go unused
        // here.
        val adapter = BindingRecyclerAdapter<CountryCodeItem, ItemTextBindingBase>(
            R.layout.country_code_picker_dialog_item,
            listOf(germany, sweden),
        ) { item, _, _ -> setItemModel(item) }
        // Set by the listener. assertSame below needs the instance from the list, not just an
        // equal item.
        var tapped: CountryCodeItem? = null
        adapter.itemClickListener = object : BindingRecyclerAdapter.ItemClickListener<CountryCodeItem> {
            override fun onItemClick(item: CountryCodeItem) {
                tapped = item
            }
        }
        // Measuring and laying out by hand makes the RecyclerView create its rows without a
        // window. The 1920-pixel height leaves room for both rows.
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            measure(1080, 1920)
            layout(0, 0, 1080, 1920)
        }

        // The linear layout places its children in list order, so child 1 is Sweden's row.
        val row = list.getChildAt(1) as ViewGroup
        assertEquals("Sweden +46", (row.getChildAt(0) as TextView).text.toString())
        row.performClick()
        assertSame(sweden, tapped)
    }
}
