package com.selvozo

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.di.BaseApplication
import com.google.firebase.FirebaseApp
import javax.inject.Provider
import app.dashboard.TrackingCallback

/**
 * The application. BaseApplication builds the object graph, and AppComponent.inject fills these
 * fields at the start of onCreate: the activity lifecycle callbacks are registered then, and
 * WorkManager builds its workers (the widgets' update worker) with the graph's factory.
 */
class App : BaseApplication(), Configuration.Provider {

    lateinit var trackingUtil: TrackingCallback

    /** Builds the widgets' callbacks anew on every get. */
    lateinit var widgetCallbacks: Provider<*>

    lateinit var workerFactory: WorkerFactory

    lateinit var lifecycleCallbacks: Application.ActivityLifecycleCallbacks

    override fun onCreate() {
        // The default FirebaseApp, whose analytics and crash reporter the graph takes while it
        // injects (FirebaseInitProvider's start, which no host runs before onCreate here).
        FirebaseApp.initializeApp(this)
        super.onCreate()
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
}
