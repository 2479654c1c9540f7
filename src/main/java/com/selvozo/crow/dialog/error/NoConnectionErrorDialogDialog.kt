package com.selvozo.crow.dialog.error

import android.app.Dialog
import android.content.Context

/**
 * The no-connection dialog's window: back presses never close it, only a retry once online does.
 */
class NoConnectionErrorDialogDialog(context: Context, theme: Int) : Dialog(context, theme) {
    @Deprecated("Back presses are ignored")
    override fun onBackPressed() {
        // Do not call super.onBackPressed() to prevent back navigation
    }
}
