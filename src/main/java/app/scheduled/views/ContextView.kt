/*
 * A BaseItemView subclass that adds nothing to its base.
 */
package app.scheduled.views

import android.content.Context
import app.ui4.BaseItemView

class ContextView(context: Context) : BaseItemView(context)
