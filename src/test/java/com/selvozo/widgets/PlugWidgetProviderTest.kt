/*
 * Builds a PlugWidgetProvider by hand, with a SharedPreferences-backed widget store, empty
 * credentials and a translation service whose Retrofit source points at localhost. WorkManager is
 * set up with an executor that drops every job, so only the queue is checked. The first onUpdate
 * must store a refresh time and queue the unique work "PERIODIC_UPDATE", tagged with
 * WidgetWorker's class name. A second onUpdate straight after must leave both the stored time and
 * the queued work's id unchanged.
 */
package com.selvozo.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.interactor.GetTranslationsUseCase
import app.panel.ValueHolder
import app.session.RealTranslationService
import app.session.ResourceKeyResolver
import app.widget.update.SharedPrefsWidgetStore
import com.selvozo.authentication.data.model.CredentialsModel
import com.selvozo.crow.start.GraphInTestSupport
import com.selvozo.data.WidgetWorker
import com.selvozo.data.network.apis.TranslationsNetworkDataSource
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.MutableStateFlow
import language.LanguageUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** A widget update asks WorkManager for the periodic update once the last refresh is older than the cache time. */
@RunWith(RobolectricTestRunner::class)
class PlugWidgetProviderTest {

    @Test fun updateAsksForThePeriodicUpdateOncePerCacheWindow() {
        val context: Context = RuntimeEnvironment.getApplication()
        // The worker itself is not run here (its executor drops it): only what is queued counts.
        GraphInTestSupport.freshWorkManager(RuntimeEnvironment.getApplication())
        // The task executor is a real thread, so enqueueing and the .get() queries complete. The
        // empty Executor throws away each worker run, which keeps the work in ENQUEUED.
        WorkManager.initialize(
            context,
            Configuration.Builder()
                .setTaskExecutor(Executors.newSingleThreadExecutor())
                .setExecutor(Executor { })
                .build()
        )
        // The store is kept in a local so that lastRefresh can be read after each update.
        val store = SharedPrefsWidgetStore(context.getSharedPreferences("widgets", Context.MODE_PRIVATE))
        val provider = PlugWidgetProvider().apply {
            credentials = MutableStateFlow(CredentialsModel())
            widgetStateService = store
            translationService = RealTranslationService(
                context,
                object : LanguageUtil { override val locale: Locale = Locale.ENGLISH },
                GetTranslationsUseCase(ValueHolder(Retrofit.Builder().baseUrl("http://localhost/").build()
                    .create(TranslationsNetworkDataSource::class.java))),
                ResourceKeyResolver(context)
            )
        }

        // An empty id array means there are no widgets to draw; only the store and the queue are
        // observed.
        provider.onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf())
        val lastRefresh = store.lastRefresh
        // A value above zero shows that the update wrote a refresh time.
        assertTrue(lastRefresh > 0)
        // get() blocks on the returned future until the task executor has answered the query.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("PERIODIC_UPDATE").get()
        assertEquals(1, work.size)
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
        assertTrue(work.single().tags.contains(WidgetWorker::class.java.name))

        // Within the cache time a second update keeps the stored time and queues nothing new.
        provider.onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf())
        assertEquals(lastRefresh, store.lastRefresh)
        // An unchanged id means no new work was queued for the name and the existing entry was not
        // replaced.
        assertEquals(work.single().id, WorkManager.getInstance(context).getWorkInfosForUniqueWork("PERIODIC_UPDATE").get().single().id)
    }
}
