package app.concurrent

import android.content.Context
import android.content.Intent

object ExecutorPool {
    /**
     * Starts the app anew from its launcher activity in a fresh task, so no screen of the ended
     * session stays open.
     */
    fun reset(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
