package com.selvozo.tc.ui

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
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
import com.selvozo.tc.ui.controls.TitleBar
import com.selvozo.tc.ui.home.ValdelixActivity
import com.selvozo.tc.ui.home.settings.SettingsFragment
import com.woxthebox.draglistview.DragListView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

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
     * The SMS code screen (VerifyPin) that [from] started is opened and walked as a user would: it shows where the code
     * goes and its Next button, which has the stand-in send the code and then shows the code boxes and the key pad; a
     * wrong code is refused with its message, the clear key takes digits away, "Request a new code" asks again, and the
     * stand-in's code is taken. The request that started it and the finished screen, whose result the caller hands back
     * or whose next screen it opens.
     */
    fun typeSmsCode(activities: OpenedActivities, from: Activity): Pair<Intent, VerifyPin> {
        val request = shadowOf(from).nextStartedActivityForResult?.intent ?: shadowOf(from).nextStartedActivity
        assertEquals(VerifyPin::class.java.name, request?.component?.className)
        val pin = activities.open(VerifyPin::class.java, request)
        fun shown() = pin.window.decorView.allViews.filter { it is TextView && it.isShown }.map { it as TextView }.toList()
        // The page reads its texts (not their keys).
        fun texts() = shown().filter { it !is Button }.map { it.text.toString() }
        fun tap(text: String) = shown().first { it.text.toString() == text }.performClick()
        fun type(code: String) = code.forEach { digit -> tap(digit.toString()) }
        fun dots() = with(pin.binding) { listOf(digit1Text, digit2Text, digit3Text, digit4Text, digit5Text, digit6Text) }.count { it.text.isNotEmpty() }
        val checking = "Checking the code…"
        assertTrue("the code page reads ${texts()}", until(20) {
            texts().any { it.matches(Regex("The code goes by SMS to the phone number ending in\n\\d+")) } && shown().any { it.text == "Next" }
                && "Verify with an SMS code" in texts()
        })
        assertFalse("code boxes, key pad or \"$checking\" before the code is asked for", pin.binding.pinRow.isShown || pin.binding.keyPad.isShown || checking in texts())
        tap("Next")
        assertTrue("no code boxes and key pad after Next: ${texts()}", until(20) {
            pin.binding.pinRow.isShown && pin.binding.keyPad.isShown
                && texts().containsAll(listOf("We have sent you a code by SMS.", "Type the code from the SMS to go on.", "Enter the code", "Request a new code"))
        })
        // A wrong code is refused with its message, "Checking the code…" shown only while it is checked. Three spend
        // the stand-in's attempts: it refuses even its own code then.
        listOf("111111", "111111", "111111", "615243").forEach { code ->
            val toasts = ShadowToast.shownToastCount()
            type(code)
            // Unless the stand-in's answer came back before the check could wait for it (then it was already shown
            // and hidden within the tap).
            assertTrue("\"$checking\" not shown while $code is checked", checking in texts() || ShadowToast.shownToastCount() > toasts)
            assertTrue("$code was not refused", until(20) { ShadowToast.shownToastCount() > toasts })
            assertEquals("The SMS code is wrong", ShadowToast.getTextOfLatestToast())
            assertFalse("\"$checking\" after $code was refused", checking in texts() || pin.isFinishing)
        }
        // The clear key, which shows and says its word, takes the last digit away.
        assertTrue("the clear key reads ${pin.binding.clearIcon.contentDescription}", pin.binding.clearIcon.isShown && pin.binding.clearIcon.contentDescription?.toString() == "Delete" && "Delete" in texts())
        type("61")
        assertEquals(2, dots())
        pin.binding.clearIcon.performClick()
        assertEquals(1, dots())
        pin.binding.clearIcon.performClick()
        assertEquals(0, dots())
        // "Request a new code" asks the stand-in again, which takes its code anew.
        tap("Request a new code")
        assertTrue("the new code was not asked for", until(20) { pin.binding.nextLoader.visibility == View.GONE })
        type("615243")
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

    /** The text of the view [id] under [root] where a user sees it, else null. */
    fun shownText(root: View, id: Int): String? = root.findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()

    /** The older title bar [bar] shows [title], its back button's image (laid out, not 0x0), and no blank right button. */
    fun assertTitleBar(bar: TitleBar, title: String) {
        assertEquals(title, shownText(bar, R.id.title))
        val back = bar.binding.backButton
        assertTrue("the back button shows no image", until(5) { back.isShown && back.drawable != null && back.width > 0 && back.height > 0 })
        assertFalse("a blank right button is shown", bar.binding.rightButton.isShown)
    }

    /** The window's action bar of [page] (ToolbarActivity's pages) and its up arrow. */
    private fun actionBar(page: Activity): Toolbar = page.window.decorView.allViews.filterIsInstance<Toolbar>().single()
    private fun upArrow(bar: Toolbar): ImageButton = bar.allViews.filterIsInstance<ImageButton>().single { it.contentDescription == "Navigate up" }

    /** [page]'s action bar shows [title] alone and its up arrow's image (laid out, not 0x0), above the page's content. */
    fun assertActionBar(page: Activity, title: String) {
        val bar = actionBar(page)
        fun titles() = bar.allViews.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        assertTrue("the action bar reads ${titles()}", until(5) { titles() == listOf(title) && bar.height > 0 })
        val up = upArrow(bar)
        assertTrue("the up arrow shows no image", up.isShown && up.drawable != null && up.width > 0 && up.height > 0)
        assertTrue("the page's content is not under its action bar", top(page.findViewById(android.R.id.content)) >= top(bar) + bar.height)
    }

    /** The up arrow of [page]'s action bar, tapped: the page closes. */
    fun tapUp(page: Activity) {
        upArrow(actionBar(page)).performClick()
        assertTrue("the up arrow did not close the page", page.isFinishing)
    }

    /**
     * [dialog] as laid out on the screen: at least three quarters of the screen's width, [title] on one line and
     * readable on the dialog, and each of [controls] with a height, inside the dialog's window.
     */
    fun assertDialogFits(dialog: Dialog, title: TextView, vararg controls: View) {
        val window = dialog.window!!.decorView
        val screen = window.resources.displayMetrics.widthPixels
        assertTrue("the dialog is ${window.width} px wide on a $screen px screen", until(5) { window.width >= screen * 3 / 4 })
        assertEquals("'${title.text}' wraps", 1, title.lineCount)
        val readable = contrast(title, window)
        assertTrue("'${title.text}' reads at $readable:1", readable >= 4.5)
        for (control in controls) {
            val top = IntArray(2).also { control.getLocationInWindow(it) }[1]
            assertTrue("${control.javaClass.simpleName} is ${control.height} px high at $top in ${window.height}", control.height > 0 && top + control.height <= window.height)
        }
    }

    /**
     * The contact row [from] of [list] moved by its drag handle as a finger does: the handle is a touch area of at
     * least 48 dp each way whose image shows on the row; a press on it held past the long-press time starts the drag,
     * the finger moves over the row [to] and lifts there, and the drop settles.
     */
    fun dragByHandle(list: DragListView, from: Int, to: Int) {
        fun row(at: Int) = list.recyclerView.findViewHolderForAdapterPosition(at)!!.itemView
        fun inList(view: View, y: Float): Pair<Float, Float> {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val origin = IntArray(2).also { list.getLocationInWindow(it) }
            return at[0] - origin[0] + view.width / 2f to at[1] - origin[1] + y
        }
        val grip = row(from).findViewById<View>(R.id.dragGrip)
        val least = 48 * grip.resources.displayMetrics.density
        assertTrue("the drag handle is ${grip.width}x${grip.height} px", grip.isShown && grip.width >= least && grip.height >= least)
        val fill = drawnFill(row(from))
        assertTrue("the drag handle shows no image of its own on the row", drawnPixels(grip).any { Color.alpha(it) == 255 && it != fill })

        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) =
            MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0).also { list.dispatchTouchEvent(it) }.recycle()
        val (x, startY) = inList(grip, grip.height / 2f)
        touch(MotionEvent.ACTION_DOWN, x, startY)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        assertTrue("a long press on the drag handle started no drag", list.isDragging)
        // Row by row, as the finger passes each one, the rows moving aside between the steps.
        val endY = inList(row(to), row(to).height / 2f).second
        for (step in 1..12) {
            touch(MotionEvent.ACTION_MOVE, x, startY + (endY - startY) * step / 12)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        touch(MotionEvent.ACTION_UP, x, endY)
        assertTrue("the dropped row did not settle", until(5) { !list.isDragging })
    }

    /** [view] as it draws itself, once laid out. */
    fun drawn(view: View): Bitmap {
        assertTrue("not laid out: $view", until(5) { view.width > 0 })
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    /** The pixels of [view] as it draws itself. */
    fun drawnPixels(view: View): IntArray =
        drawn(view).let { shot -> IntArray(shot.width * shot.height).also { shot.getPixels(it, 0, shot.width, 0, 0, shot.width, shot.height) } }

    /** The colour that most of [view] shows as drawn on the screen: the fill behind its texts. */
    fun drawnFill(view: View): Int = drawnPixels(view).asIterable().groupingBy { it }.eachCount().maxBy { it.value }.key

    /** The contrast of [text]'s label on what [under] shows drawn (4.5:1 and more reads well). */
    fun contrast(text: TextView, under: View): Double = ColorUtils.calculateContrast(text.currentTextColor, drawnFill(under))
}
