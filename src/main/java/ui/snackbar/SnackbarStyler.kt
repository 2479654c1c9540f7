/*
 * Restyles a Material snackbar in place: applyStyle resolves two theme colours, tints the
 * background and the action text, then calls setIcon to put a tinted icon at the start of the
 * message and colour the message text. Both methods assume the snackbar's view is a ViewGroup
 * whose first child is a SnackbarContentLayout, so a different layout would make the casts throw.
 */
package ui.snackbar

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import android.graphics.Color
import android.graphics.PorterDuff
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.color.MaterialColors

object SnackbarStyler {

    fun applyStyle(snackbar: Snackbar) {
        val context = snackbar.context
        // Each colour falls back to the given default, white or red, when the theme does not
        // resolve the attribute.
        val color = MaterialColors.getColor(
            context,
            2130903313,
            Color.WHITE
        )
        val bgColor = MaterialColors.getColor(
            context,
            2130903308,
            Color.RED
        )
        val stateList = ColorStateList.valueOf(bgColor)
        val snackbarView = snackbar.view as ViewGroup

        snackbarView.backgroundTintList = stateList

        val contentLayout =
            snackbarView.getChildAt(0) as SnackbarContentLayout

        val actionTextView: TextView = contentLayout.actionView
        actionTextView.setTextColor(color)
        // Passes the same colour as both the icon tint and the message text colour.
        setIcon(snackbar, 2131165683, color, color)
    }

    fun setIcon(
        snackbar: Snackbar,
        @DrawableRes iconResId: Int,
        iconTintColor: Int,
        textColor: Int
    ) {
        val context = snackbar.context
        val icon = ContextCompat.getDrawable(
            context,
            iconResId
        )
        val snackbarView = snackbar.view as ViewGroup
        // A missing drawable skips only the icon; the message text colour below is still set.
        if (icon != null) {
            DrawableCompat.setTint(icon, iconTintColor)
            // SRC_IN keeps the icon's alpha shape and replaces its colours with the tint.
            DrawableCompat.setTintMode(icon, PorterDuff.Mode.SRC_IN)
            val messageView: TextView = snackbarView.findViewById(
                2131297431
            )
            messageView.setCompoundDrawablesWithIntrinsicBounds(
                icon,
                null,
                null,
                null
            )
            val resources = messageView.context.resources
            messageView.compoundDrawablePadding =
                resources.getDimensionPixelOffset(2131100507)
            messageView.gravity = Gravity.CENTER_VERTICAL
        }
        val contentLayout =
            snackbarView.getChildAt(0) as SnackbarContentLayout

        val contentView: TextView = contentLayout.messageView
        contentView.setTextColor(textColor)
    }
}
