/*
 * Backs an expandable list with invoices grouped by year. There is one group per distinct year,
 * newest first, and each year's invoices are its children, in input order. Group positions are
 * resolved through years, a sorted copy of the map keys, into invoicesByYear. Each child row is
 * tagged with its invoice number, which InvoiceClickListener reads. A row shows a month name or
 * the invoice number, plus a status icon and status text.
 */
package account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import app.resources.ResourceProvider
import com.selvozo.models.Invoice
import com.selvozo.tc.R
import java.text.DateFormatSymbols

class InvoiceListAdapter(
    val context: Context,
    val stringProvider: ResourceProvider,
    list: ArrayList<Invoice>
) : BaseExpandableListAdapter() {
    /**
     * groupBy keeps the invoices of each year in their list order.
     */
    private val invoicesByYear = list.groupBy { it.year } as LinkedHashMap
    /**
     * Years are Strings, so reverseOrder compares them as text: "2024" comes before "2023". A null
     * key sorts last.
     */
    private val years: List<String?> = invoicesByYear.keys.sortedWith(nullsLast(reverseOrder()))

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return invoicesByYear[years[groupPosition]]?.get(childPosition)
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids are only positions inside a group, which is why hasStableIds returns false.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val invoice = invoicesByYear[years[groupPosition]]?.get(childPosition)

        // A recycled convertView is reused, so every field below must be set again on each call.
        val layout = convertView
            ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.invoice_list_item,
                parent,
                false
            )

        // The !! throws if the year or position has no invoice.
        layout.tag = invoice!!.invoiceNumber

        // Show the month name when the month is numeric, otherwise the invoice number
        val month = invoice.month.toIntOrNull()
        // A month of "3" reads index 2 of the default-locale month names and titlecases its first
        // letter, for example "March".
        if (month != null) {
            (layout.findViewById<View>(
                R.id.invoice_number
            ) as TextView).text =
                DateFormatSymbols().months[month - 1].replaceFirstChar { it.titlecase() }
        } else {
            (layout.findViewById<View>(R.id.invoice_number) as TextView).text =
                invoice.invoiceNumber
        }

        val invoiceStatusTv = (layout.findViewById<View>(R.id.invoiceStatusDetail) as TextView)
        val statusDrawable = (layout.findViewById<View>(R.id.statusImage) as ImageView)
        // The three status strings are checked in order. The overdue flag is consulted only when
        // the status matches none of them, and the first two share one icon.
        if (invoice.status == "ENDED") {
            statusDrawable.setImageResource(2131165387)
            invoiceStatusTv.text = stringProvider.getString(2131952221)
        } else if (invoice.status == "PAID") {
            statusDrawable.setImageResource(2131165387)
            invoiceStatusTv.text = stringProvider.getString(2131952916)
        } else if (invoice.status == "NOT_PAID") {
            statusDrawable.setImageResource(2131165388)
            invoiceStatusTv.text = stringProvider.getString(2131952793)
        } else if (invoice.overdue) {
            statusDrawable.setImageResource(2131165389)
            invoiceStatusTv.text = stringProvider.getString(2131952915)
        } else {
            // Both the icon and the text are reset so that a recycled row shows no stale status.
            statusDrawable.setImageResource(0)
            invoiceStatusTv.text = ("")
        }

        return layout
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val collection = invoicesByYear[years[groupPosition]]
        // A year missing from the map gives zero children.
        return collection?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any? {
        return years[groupPosition]
    }

    override fun getGroupCount(): Int {
        return years.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val year = years[groupPosition]

        val view = convertView
            ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.invoice_list_header,
                parent,
                false
            )

        // The header shows the year of the group's first invoice, which is the group key.
        val invoice = invoicesByYear[year]?.get(0)
        val textView = view.findViewById<TextView>(R.id.list_header_title)
        if (textView != null) {
            textView.text = invoice?.year.orEmpty()
        }

        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
