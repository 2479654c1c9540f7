package ui.products

import android.content.Context
import app.ui4.BaseItemView

/**
 * Adds no behaviour of its own; it fills a slot with a plain BaseItemView.
 */
class PlaceholderItem (context: Context) : BaseItemView(context)
