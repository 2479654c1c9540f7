package crashlytics

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's Crashlytics instance and the context it runs in.
 */
class CrashlyticsWrapper(
    val crashlytics: FirebaseCrashlytics,
    val context: Context?,
)
