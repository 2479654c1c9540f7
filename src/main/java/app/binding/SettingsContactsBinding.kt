/*
 * Gives typed access to the contacts settings screen: a loader, a scrolling area with three drag
 * lists and their texts, and a floating add button with its menu entries. inflate builds the
 * layout detached, adds it to parent only when asked, and passes the root to bind. bind finds each
 * of the eighteen children by id and throws naming the first missing one. The root must be a
 * RelativeLayout.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.selvozo.commons.views.Loader
import com.selvozo.crow.R
import com.selvozo.tc.ui.controls.TitleBar
import com.woxthebox.draglistview.DragListView

/**
 * View binding of R.layout.settings_contacts, the older contacts screen: the title bar, the three
 * drag lists (residents, neighbours, in case of emergency) with their titles and descriptions, the
 * loader, and the add button whose menu holds one entry per list.
 */
class SettingsContactsBinding private constructor(
    private val rootView: RelativeLayout,
    @JvmField val titleBar: TitleBar,
    @JvmField internal val contactLoader: Loader,
    @JvmField val contactList: ScrollView,
    @JvmField val residentsTitle: TextView,
    @JvmField val residentsLabel: TextView,
    @JvmField val residentsDescription: TextView,
    @JvmField val residentsList: DragListView,
    @JvmField val neighboursLabel: TextView,
    @JvmField val neighboursDescription: TextView,
    @JvmField val neighboursList: DragListView,
    @JvmField val iceLabel: TextView,
    @JvmField val iceDescription: TextView,
    @JvmField val iceList: DragListView,
    @JvmField val fabMenu: LinearLayout,
    @JvmField val fabResidents: LinearLayout,
    @JvmField val fabNeighbours: LinearLayout,
    @JvmField val fabIce: LinearLayout,
    @JvmField val fabMain: FloatingActionButton,
) : ViewBinding {

    /**
     * Typed as RelativeLayout to match the cast in bind.
     */
    override fun getRoot(): RelativeLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsContactsBinding {
            // Inflating with attach false keeps the return value the inflated RelativeLayout,
            // while parent still shapes its layout params.
            val root = inflater.inflate(R.layout.settings_contacts, parent, false)
            // Skipped when parent is null, whatever attachToParent says.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SettingsContactsBinding {
            // A missing id throws with its resource name instead of returning null.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The residents group is the only one with a separate title view besides its label, so
            // its texts take three ids where the other two groups take two. The three menu entries
            // and the main button are looked up like any other child.
            return SettingsContactsBinding(
                rootView as RelativeLayout,
                required(R.id.titleBar),
                required(R.id.contactLoader),
                required(R.id.contactList),
                required(R.id.residentsTitle),
                required(R.id.residentsLabel),
                required(R.id.residentsDescription),
                required(R.id.residentsList),
                required(R.id.neighboursLabel),
                required(R.id.neighboursDescription),
                required(R.id.neighboursList),
                required(R.id.iceLabel),
                required(R.id.iceDescription),
                required(R.id.iceList),
                required(R.id.fabMenu),
                required(R.id.fabResidents),
                required(R.id.fabNeighbours),
                required(R.id.fabIce),
                required(R.id.fabMain),
            )
        }
    }
}
