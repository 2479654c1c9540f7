package app.eventlist

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.TextView
import app.resources.AndroidResourceProvider
import app.ui4.BaseItemView
import app.ui4.ViewInjector
import com.selvozo.models.Event
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A row of the older history list names the event, who did it and through which channel. */
@RunWith(RobolectricTestRunner::class)
class EventItemViewTest {

    /** A screen whose component hands the rows their translations, as the object graph does. */
    private class Screen(base: Context) : ContextWrapper(base), GeneratedComponentManager<Any> {
        private val views = object : ViewComponent, ViewInjector {
            override fun injectView(view: BaseItemView) {
                view.translationService = AndroidResourceProvider(base)
            }
        }
        private val component = object : GeneratedComponent, ViewComponentManager.ViewComponentBuilderEntryPoint {
            override fun viewComponentBuilder() = object : ViewComponentBuilder {
                override fun view(view: View) = this
                override fun build(): ViewComponent = views
            }
        }
        override fun generatedComponent(): Any = component
    }

    private val screen = Screen(RuntimeEnvironment.getApplication())

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test fun armedByUserThroughApp() {
        val row = EventItemView(screen, Event(eventType = "armed", user = "Anna", channel = "App", time = "2026-12-14T10:15:00"), false, true)
        assertEquals(screen.getString(R.string.string_armed), text(row, R.id.main_text))
        assertEquals("Anna using " + screen.getString(R.string.string_app), text(row, R.id.sub_text))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.date_divider).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.line).visibility)
    }

    @Test fun lockEventNamesTheLockAndMainsEventHasNoSubText() {
        val lock = EventItemView(screen, Event(eventType = "lock", lockName = "Front door", user = "Anna"), true, false)
        assertEquals(screen.getString(R.string.string_lock) + " Front door", text(lock, R.id.main_text))
        assertEquals("Anna", text(lock, R.id.sub_text))
        val mains = EventItemView(screen, Event(eventType = "mains", user = "Anna", channel = "auto"), true, false)
        assertEquals(View.GONE, mains.findViewById<View>(R.id.sub_text).visibility)
    }
}
