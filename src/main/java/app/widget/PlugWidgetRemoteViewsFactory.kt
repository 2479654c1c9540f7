/*
 * Supplies the rows of a smart plug collection widget from the stored widget state. onCreate and
 * onDataSetChanged both rebuild the items list from WidgetStateStore. getViewAt turns each item
 * into a RemoteViews row with a label, a status text and state icons. Rows for plugs that have an
 * id and are not mid-change get a fill-in intent with the plug id and its off flag. The widget
 * host merges that intent into the collection's pending intent template.
 */
package app.widget

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.content.ContextCompat
import app.session.RealTranslationService
import app.widget.update.WidgetStateStore
import com.selvozo.ui.model.PlugWidgetItemModel
import java.util.Locale

class PlugWidgetRemoteViewsFactory(
    private val context: Context,
    private val translate: RealTranslationService,
    private val widgetStateService: WidgetStateStore,
    private val locale: Locale,
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * The framework calls onCreate before getCount or getViewAt, so the list is set before it is
     * read.
     */
    private lateinit var items: List<PlugWidgetItemModel>

    private fun loadItems() {
        val state = widgetStateService.state
        // The offset and the time zone name may be null when panelStatus is missing. They are
        // passed on to each item as they are.
        val timeZoneOffset = state.panelStatus?.panelTimeZoneOffset
        // Missing evdavo give an empty list, so the widget shows zero rows instead of failing.
        items = state.evdavo?.evdavo.orEmpty().map {
            PlugWidgetItemModel.from(it, timeZoneOffset, state.panelStatus?.timeZoneName)
        }
    }

    override fun onCreate() {
        loadItems()
    }

    override fun onDataSetChanged() {
        loadItems()
    }

    override fun onDestroy() {
    }

    override fun getCount(): Int = items.size

    override fun getViewAt(pos: Int): RemoteViews {
        // An index outside items returns the loading layout instead of throwing.
        val item = items.getOrNull(pos)
            ?: return getLoadingView()

        // pendingOn holds the plug id. When it is null, the row gets no click intent further down.
        val pendingOn = item.plugId
        val plugTurningOn = item.isLoading
        val plugIsOn = item.isOn
        val plugIsOff = item.isOff
        val statusText = PlugWidgetItemModel.getStatusText(
            item.smartplugStatus,
            item.panelTime,
            translate,
            locale
        )

        return RemoteViews(
            context.packageName,
            R.layout.item_widget_plug
        ).apply {
            setTextViewText(R.id.widget_plug_name, item.label)

            setTextViewText(R.id.widget_plug_status, statusText)

            // A disconnected plug's status text uses offline_text_color. Every other plug uses
            // maybe_text_color.
            setTextColor(
                R.id.widget_plug_status,
                ContextCompat.getColor(
                    context,
                    if (item.isDisconnected) R.color.offline_text_color
                    else R.color.maybe_text_color
                )
            )

            // While an item is loading, only the turning indicator shows. Otherwise the offline,
            // on and off views each show according to their own flag.
            setViewVisibility(
                R.id.widget_plug_turning_on_off,
                if (plugTurningOn) View.VISIBLE else View.GONE
            )

            setViewVisibility(
                R.id.widget_plug_offline,
                if (!plugTurningOn && item.isDisconnected) View.VISIBLE else View.GONE
            )

            setViewVisibility(
                R.id.widget_plug_on,
                if (!plugTurningOn && plugIsOn) View.VISIBLE else View.GONE
            )

            setViewVisibility(
                R.id.widget_plug_off,
                if (!plugTurningOn && plugIsOff) View.VISIBLE else View.GONE
            )

            // Loading rows and rows without a plug id stop here with no click intent, so tapping
            // them does nothing.
            if (plugTurningOn || pendingOn == null)
                return@apply

            // The click target is the icon that is visible: an off plug's off icon, otherwise the
            // on icon. EXTRA_PLUG_ON_OFF is true when the plug is currently off.
            val onOffId = if (plugIsOff) R.id.widget_plug_off else R.id.widget_plug_on
            val onOffIntent = Intent("ACTION_PLUG").apply {
                putExtra("EXTRA_PLUG_ID", pendingOn)
                putExtra("EXTRA_PLUG_ON_OFF", plugIsOff)
            }

            setOnClickFillInIntent(onOffId, onOffIntent)
        }
    }

    override fun getLoadingView(): RemoteViews =
        RemoteViews(context.packageName,
            R.layout.item_widget_plug_loading
        )

    override fun getViewTypeCount(): Int = 1

    /**
     * A row's id is its position in items.
     */
    override fun getItemId(pos: Int): Long = pos.toLong()

    override fun hasStableIds(): Boolean = true
}
