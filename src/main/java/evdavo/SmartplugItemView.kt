package evdavo

import android.content.Context
import app.ui4.BaseItemView

/** A smart plug's row in the older smart plug settings list; its content is the smartplug_item layout. */
class SmartplugItemView(context: Context) : BaseItemView(context)
