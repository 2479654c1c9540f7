package com.selvozo.tc.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.settings.actions.PanelUserItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.screenAfterSignIn
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.home.zenvelix.PeopleWalkSupport
import com.selvozo.crow.start.OpenedActivities
import com.selvozo.tc.ui.home.ValdelixActivity
import com.selvozo.tc.ui.home.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Steps of the older home's walks (ValdelixActivity and the screens it starts). */
internal object OlderHomeSteps {

    /** The resumed fragment of type [T], at any depth of [activity]'s fragments. */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity): T? =
        PeopleWalkSupport.fragments(activity).filterIsInstance<T>().lastOrNull { it.isResumed }

    /** [user] signs in from the start, which hands on to the older home: its controller, the home created and resumed. */
    fun signedInOlderHome(activities: OpenedActivities, app: Application, user: String, password: String, seconds: Int): ActivityController<ValdelixActivity> {
        val next = screenAfterSignIn(activities, app, user, password, seconds)
        assertEquals(ValdelixActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(ValdelixActivity::class.java, next).setup()
    }

    /**
     * The Settings tab's list [listId]: once it holds the row titled [title], the screens started before are let go
     * (so that the next one started is the row's) and that row is clicked.
     */
    fun clickSettingsRow(home: FragmentActivity, listId: Int, title: Int) {
        fun rows() = shown<SettingsFragment>(home)?.view?.findViewById<ListView>(listId)
        fun row() = rows()?.adapter?.let { a -> (0 until a.count).firstOrNull { (a.getItem(it) as PanelUserItem).panelUserId == title } }
        assertTrue("no row \"${home.getString(title)}\" in the settings", until(30) { row() != null })
        generateSequence { shadowOf(home).nextStartedActivityForResult }.toList()
        val list = rows()!!
        val at = row()!!
        list.performItemClick(list.adapter.getView(at, null, list), at, list.adapter.getItemId(at))
    }

    /**
     * The SMS code screen (VerifyPin) that [from] started is opened and given the stand-in's code on its keys; the
     * request that started it and the finished screen, whose result the caller hands back or whose next screen it opens.
     */
    fun typeSmsCode(activities: OpenedActivities, from: Activity): Pair<Intent, VerifyPin> {
        val request = shadowOf(from).nextStartedActivityForResult?.intent ?: shadowOf(from).nextStartedActivity
        assertEquals(VerifyPin::class.java.name, request?.component?.className)
        val pin = activities.open(VerifyPin::class.java, request)
        // The page reads its texts (not their keys), where the code went among them.
        fun texts() = pin.window.decorView.allViews.filter { it is TextView && it !is Button && it.isShown }.map { (it as TextView).text.toString() }.toList()
        assertTrue("the code page reads ${texts()}", until(20) {
            texts().containsAll(listOf("Enter the code", "We have sent you a code by SMS.", "Type the code from the SMS to go on.", "Request a new code"))
                && texts().any { it.matches(Regex("It was sent to the phone number ending in\n\\d+")) }
        })
        "615243".forEach { digit ->
            with(pin.binding) { listOf(key0Button, key1Button, key2Button, key3Button, key4Button, key5Button, key6Button, key7Button, key8Button, key9Button) }[digit - '0'].performClick()
        }
        assertTrue("the code was not taken", until(20) { pin.isFinishing })
        return request to pin
    }


    /** The SMS code that [from] asked for, typed on its screen; the screen of type [screen] that the code screen starts, opened. */
    fun <T : Activity> screenPastSmsCode(activities: OpenedActivities, from: Activity, screen: Class<T>): T {
        val (_, pin) = typeSmsCode(activities, from)
        val next = shadowOf(pin).nextStartedActivity
        assertEquals(screen.name, next?.component?.className)
        return activities.open(screen, next)
    }
    /**
     * The Settings tab's row [title] of list [listId], past the SMS code it asks for: the code screen's result is handed
     * back to [home], which opens the row's screen.
     */
    fun openSettingsRowPastSmsCode(activities: OpenedActivities, home: FragmentActivity, listId: Int, title: Int) {
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.fragment_settings
        clickSettingsRow(home, listId, title)
        val (request, pin) = typeSmsCode(activities, home)
        shadowOf(home).receiveResult(request, shadowOf(pin).resultCode, shadowOf(pin).resultIntent)
    }
}
