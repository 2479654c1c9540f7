package com.selvozo.crow.home.inbox

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.signedInHome
import com.selvozo.crow.home.HomeSteps.tags
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.home.inbox.message.CrowMessageFragment
import com.selvozo.crow.home.zenvelix.PeopleWalkSupport.find
import com.selvozo.crow.start.GraphInTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import result.ApiResult

/**
 * The inbox from the program's start, signed in as anna: the bottom bar's Inbox tab lists the stand-in's two messages
 * for her; the first row opens the message, titled with its subject and showing both greeting lines, which the stand-in then holds as read. cleo's inbox is empty.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class InboxFromHomeTest : GraphInTest() {

    private fun View.shows(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }

    @Test fun theInboxListsAndOpensAMessage() {
        val home = signedInHome(activities, app)
        assertTrue("no inbox tab: ${tags(home)}", until(10) { "inbox" in tags(home) })
        click(home, "inbox")

        fun rows() = find<CrowInboxFragment>(home)?.view?.findViewById<RecyclerView>(R.id.group_list)
        assertTrue("the messages are not listed", until(30) { rows()?.childCount == 2 })
        val inbox = find<CrowInboxFragment>(home)!!
        assertTrue(inbox.requireView().shows("Welcome") && inbox.requireView().shows("New feature"))
        val read = { runBlocking(Dispatchers.IO) { inbox.viewModel.repository.messageService.getUserMessages() } }
        assertEquals(false, (read() as ApiResult.Success).value.single { it.id == "M-1" }.isRead)

        rows()!!.getChildAt(rows()!!.indexOfFirst("Welcome")).performClick()
        assertTrue("the message did not open", until(30) { find<CrowMessageFragment>(home)?.view?.shows("Hi Anna,") == true })
        val secondGreeting = ArrayList<View>().also { find<CrowMessageFragment>(home)!!.requireView().findViewsWithText(it, "welcome!", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue("the second greeting line is not shown", secondGreeting.any { it.isShown && it.height > 0 })
        // The message's bar and the inbox's toolbar are titled with the message's subject (the destination's {title}).
        val bars = listOf(find<CrowMessageFragment>(home)!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.message_toolbar),
            find<InboxHomeFragment>(home)!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar))
        assertEquals(listOf("Welcome", "Welcome"), bars.map { it.title?.toString() })
        assertEquals(true, (read() as ApiResult.Success).value.single { it.id == "M-1" }.isRead)
    }

    /** cleo has no message: her inbox says so. */
    @Test fun anEmptyInboxSaysSo() {
        val home = signedInHome(activities, app, "cleo@example.com", "Cleo-pass-3")
        assertTrue("no inbox tab: ${tags(home)}", until(10) { "inbox" in tags(home) })
        click(home, "inbox")
        assertTrue("the empty inbox reads no texts", until(30) {
            find<CrowInboxFragment>(home)?.view?.let { it.shows("Your inbox is empty") && it.shows("Messages about your alarm system show up here in your inbox.") } == true
        })
    }

    private fun RecyclerView.indexOfFirst(text: String) = (0 until childCount).first { getChildAt(it).shows(text) }
}
