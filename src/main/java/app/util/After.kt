package app.util

import android.os.Handler
import android.os.Looper

/** Runs [action] on the main thread after this many milliseconds. */
infix fun Long.after(action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(action, this)
}
