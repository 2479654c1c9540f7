/*
 * Forwards tracking events to Firebase Analytics, logging each event's name with its params copied
 * into a Bundle by type, or with no bundle when params is null. Messages set the Firebase user id,
 * and the enabled flag becomes the is_demo_mode user property.
 */
package com.selvozo.trackingutils

import android.os.Bundle
import app.dashboard.TrackingCallback
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventTracker(private val firebase: FirebaseAnalytics) : TrackingCallback {

    override fun onTrackingUpdate(event: TrackingEvent) {
        val name = event.name
        val params = event.params
        val bundle = if (params != null) {
            Bundle().apply {
                for ((key, value) in params) {
                    // Boolean, double, int and string params go to the matching Bundle putter; any
                    // other param type is dropped without notice.
                    when (value) {
                        is TrackingEvent.EventParam.ParamBoolean -> {
                            putBoolean(key, value.value)
                        }
                        is TrackingEvent.EventParam.ParamDouble -> {
                            putDouble(key, value.value)
                        }
                        is TrackingEvent.EventParam.ParamInt -> {
                            putInt(key, value.value)
                        }
                        is TrackingEvent.EventParam.ParamString -> {
                            putString(key, value.value)
                        }
                        else -> { /* do nothing */
                        }
                    }
                }
            }
        } else {
            null
        }

        firebase.logEvent(name, bundle)
    }

    override fun onMessage(message: String?) {
        // A null message leaves the current user id unchanged.
        message?.let {
            firebase.setUserId(it)
        }
    }

    override fun onEnabledChanged(enabled: Boolean) {
        // Stored as the string "true" or "false".
        firebase.setUserProperty("is_demo_mode", "$enabled")
    }
}
