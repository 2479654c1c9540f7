/*
 * Renders the start screen in its logged-out state inside a bare ComponentActivity, then checks it
 * through Compose semantics rather than views. The test walks the window's view tree to find the
 * Compose root and reads its merged semantics nodes to find the "Log in" text. It then runs the
 * click action of the node tagged "start_login" and expects exactly one call to the login
 * callback.
 */
package com.selvozo.ui.start

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.theme2.JupiterThemeOptional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A signed-out user sees the start screen; its log in button asks for the sign-in. */
@RunWith(RobolectricTestRunner::class)
class StartScreenTest {

    /**
     * Depth-first search: returns this view if it is the Compose root, otherwise the first match
     * among its children in order, and null for a leaf that is not one.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test fun loggedOutShowsLoginThatAsksForSignIn() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Counts calls to onLoginClick so the test can tell that the click reached the callback,
        // and that it did so only once.
        var loginRequests = 0
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                StartScreen(
                    startViewStatus = StartViewStatus.LoggedOut,
                    configManager = StartViewHooks(),
                    onLoginClick = { loginRequests++ },
                    onDemoClick = {},
                    onUserLoggedIn = {},
                    onCredentialError = {},
                    onRecoveringCredentialError = {},
                    onNoConnectionError = {},
                    onBlockedUserError = {},
                    onUnknownError = {},
                )
            }
        }
        // Idling the main looper several times lets composition and layout finish before the
        // semantics are read.
        repeat(3) { ShadowLooper.idleMainLooper() }

        // With merging on, the text of a button's children is merged into the button's node, so
        // the label is found on the node that carries the click.
        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), "Log in" in texts)

        val login = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "start_login" }
        // Calls the click action directly instead of sending a touch; the !! fails the test if the
        // tagged node has no action.
        login.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, loginRequests)
    }
}
