package locks

import android.content.Context
import app.ui4.BaseItemView

/**
 * The row the status panel shows while the alarm panel is offline; ProductLists fills in its text.
 */
class OfflineItem(context: Context) : BaseItemView(context)
