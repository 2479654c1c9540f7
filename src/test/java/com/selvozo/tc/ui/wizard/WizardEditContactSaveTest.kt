package com.selvozo.tc.ui.wizard

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import com.selvozo.crow.start.GraphInTest
import com.selvozo.crow.start.GraphInTestSupport.settle
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.crow.start.GraphInTestSupport.signIn
import com.selvozo.models.Contact
import com.selvozo.models.util.Json
import com.selvozo.ui.start.StartActivity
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
 * The older contact editor through the graph: a signed-in user of stubs/data.json edits the panel's
 * contact (as the settings' contact list opens it); the save sends the contacts to the stand-in and
 * closes the editor.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class WizardEditContactSaveTest : GraphInTest() {

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = activities.open(type, intent)

    @Test fun savingAnEditedContactSendsItAndCloses() {
        assertTrue("the sign-in opened no screen", signIn(activities, app))

        // The panel's contact as data.json holds it, as the settings' contact list hands it on.
        val contact = Contact().apply { firstName = "Kari"; lastName = "Nordmann"; mobile = "+4790000001"; type = 1; dummyId = 1L }
        val editor = open(
            WizardEditContactActivity::class.java,
            Intent(app, WizardEditContactActivity::class.java)
                .putExtra("com.selvozo.intent.extra.contacts_json", Json.serialize(listOf(contact)))
                .putExtra("com.selvozo.intent.extra.dummy_id", 1L),
        )
        // The panel code, as the user entered it.
        editor.login.pinCode = "1234"
        assertEquals("Kari", editor.binding.firstNameField.text.toString())
        // The form reads its words: its labels, the fields' hints, the mobile row's remove icon and Done.
        with(editor.binding) {
            val texts = root.allViews.filterIsInstance<TextView>().filter { it.isShown && it !is EditText }.map { it.text.toString() }.toList()
            assertTrue("the form reads $texts", texts.containsAll(listOf("Name", "Phone numbers", "Done")))
            assertEquals(listOf("First name", "Last name", "Mobile"), listOf(firstNameField, lastNameField, mobileField).map { it.hint.toString() })
            assertTrue("the remove icon is not shown", secondIcon.isShown && secondIcon.width > 0 && secondIcon.height > 0 && secondIcon.contentDescription?.toString() == "Remove")
        }

        editor.binding.firstNameField.setText("Karin")
        editor.binding.doneButton.performClick()
        assertTrue("the save did not close the editor", settleUntil(20) { editor.isFinishing })
        val stored = runBlocking(Dispatchers.IO) { editor.peopleRepostory.getContactPersons(editor.login.panelId, "1234") }
        assertEquals(listOf("Karin"), (stored as ApiResult.Success).value.map { it.firstName })
    }
}
