/*
 * Runs the app from its start, signed in on an account home that shows the invoices entry, and
 * walks two flows through HomeSteps helpers that poll the screen with until. Invoices: it opens
 * the list, checks the rows' month and payment texts, opens November's detail and waits for a file
 * under the app's files/invoices directory. Feedback: it switches to the bottom bar's feedback
 * tab, picks rating 4, sets a comment through the SetText action and submits. It then polls the
 * FeedbackViewModel of the FeedbackFragment found in the fragment tree until its state is Success.
 */
package com.selvozo.crow.account.presentation.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvozo.crow.account.presentation.ui.AccountSteps.signedInAccount
import com.selvozo.crow.feedback.ui.FeedbackFragment
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.clickText
import com.selvozo.crow.home.HomeSteps.nodes
import com.selvozo.crow.home.HomeSteps.tagged
import com.selvozo.crow.home.HomeSteps.tags
import com.selvozo.crow.home.HomeSteps.texts
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import viewmodel.FeedbackUiState
import viewmodel.FeedbackViewModel

/**
 * The account's invoices and the feedback tab from the program's start, signed in as anna: the
 * account home's invoices open the list of the stand-in's invoices, each reading its payment state, a row opens its detail, which
 * fetches the invoice's PDF and keeps it in the app's files (for the PDF reader); the bottom bar's
 * feedback tab sends a rating with a comment.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class AccountInvoicesFeedbackTest : GraphInTest() {

    /**
     * Runs with native graphics on a fixed 360 by 740 dp xhdpi screen, as the class annotations
     * set.
     */
    @Test fun invoiceDetailAndFeedback() {
        val home = signedInAccount(activities, app, "Account.Screen.Settings.Invoices")
        click(home, "Account.Screen.Settings.Invoices")
        // Waits for both the list's screen tag and a month text, so the check does not pass on an
        // empty list that is still loading.
        assertTrue("no invoice list: ${texts(home)}", until(30) { "Account.Invoices.Screen" in tags(home) && "November" in texts(home) })
        // Each clickable node's texts; a row matches only when its texts are exactly the month
        // followed by the payment state.
        val rows = nodes(home).filter { SemanticsActions.OnClick in it.config }.map { texts(it) }
        assertTrue("the invoices read $rows", rows.any { it == listOf("October", "PAID") } && rows.any { it == listOf("November", "NOT PAID") })
        clickText(home, "November")
        assertTrue("no invoice detail: ${tags(home)}", until(30) { "Account.Invoices.Detail.Screen" in tags(home) })
        // The detail stores the fetched PDF here; list() returns null while the directory does not
        // exist, hence orEmpty.
        val saved = File(app.filesDir, "invoices")
        assertTrue("the invoice's PDF was not kept: ${saved.list()?.toList()}", until(30) { saved.list().orEmpty().isNotEmpty() })

        assertTrue("no feedback tab: ${tags(home)}", until(10) { "feedback" in tags(home) })
        click(home, "feedback")
        assertTrue("no feedback form: ${tags(home)}", until(30) { "Feedback.Screen.Form.Rating.4" in tags(home) })
        click(home, "Feedback.Screen.Form.Rating.4")
        assertTrue(until(5) { "Feedback.Screen.Form.Comments" in tags(home) })
        // Sets the comment by invoking the field's SetText action directly, without typing.
        tagged(home, "Feedback.Screen.Form.Comments")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Works well"))
        // The condition never holds, so this only spends the full wait, giving the comment time to
        // reach the form's state before submit.
        until(2) { false }
        click(home, "Feedback.Screen.Form.SubmitButton")
        // Depth-first search through each fragment's child fragments, since the feedback fragment
        // may be nested inside a host fragment.
        fun feedback(fragments: List<Fragment>): FeedbackFragment? =
            fragments.firstNotNullOfOrNull { it as? FeedbackFragment ?: feedback(it.childFragmentManager.fragments) }
        // Re-evaluated on every poll. With the fragment as owner, ViewModelProvider returns the
        // fragment's existing FeedbackViewModel instead of a new one.
        val state = { ViewModelProvider(feedback(home.supportFragmentManager.fragments)!!)[FeedbackViewModel::class.java].uiState.value }
        assertTrue("the feedback was not sent: ${state()}", until(30) { state() == FeedbackUiState.Success })
    }
}
