package app.ui.toolbar

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.selvozo.crow.R
import com.selvozo.tc.ui.controls.TitleBar

/**
 * The backport style of the older screens' title bar: its back arrow is tinted white, as
 * ToolbarActivity tints the action bar's back arrow in backport builds.
 */
fun TitleBar.configure() {
    backButtonTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.general_white))
}
