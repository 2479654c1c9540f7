/*
 * Renders NotificationSettingsScreen in a Robolectric ComponentActivity with a single unchecked
 * push setting. It finds the Compose root by walking the view tree, picks the one clickable toggle
 * from the merged semantics tree and invokes its click action. Then it checks that the
 * onCheckedChanged callback received that item together with true.
 */
package app.notifications.ui

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.theme2.JupiterThemeOptional
import com.selvozo.crow.home.settings.notifications.NotificationChannel
import com.selvozo.crow.home.settings.notifications.NotificationEventType
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The notification settings page: switching a push event on hands that setting and its new state on. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsScreenTest {

    /**
     * Depth-first search for the first view that is a ViewRootForTest, which gives access to the
     * Compose semantics owner. Children are visited in index order, and the result is null when no
     * such view exists.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test fun switchingAPushEventOnSavesIt() {
        // The item starts unchecked and not loading, so one click should switch it on.
        val arm = NotificationSettingItemModel(NotificationSetting(NotificationChannel.Push, NotificationEventType.Arm), isChecked = false, isLoading = false)
        val changed = mutableListOf<Pair<NotificationSettingItemModel, Boolean>>()
        // setup drives the activity through create, start and resume, so content can be set and
        // laid out.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            // Passing no resource provider and a light theme keeps the theme free of extra
            // dependencies.
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                NotificationSettingsScreen(
                    isRefreshing = false,
                    notificationsEnabled = true,
                    pushSettings = persistentListOf(arm),
                    emailSettings = persistentListOf(),
                    onClickGoToSettings = {},
                    onCheckedChanged = { item, checked -> changed += item to checked },
                    errorMessage = null,
                )
            }
        }
        // Idling the main looper runs composition and layout before the semantics are read.
        ShadowLooper.idleMainLooper()
        // mergingEnabled = true merges child semantics into their clickable parent, the way
        // accessibility sees them, so a switch row counts as a single node.
        val nodes = controller.get().window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        // single throws if zero or several nodes are both toggleable and clickable, so an extra or
        // missing switch fails here.
        val switch = nodes.single { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config }
        // Invokes the click action as a user tap would; its Boolean return value is ignored.
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the state changes and callbacks that the click queued on the main looper run.
        ShadowLooper.idleMainLooper()
        // Exactly one change is expected: the same item as passed in, with the new value true.
        assertEquals(listOf(arm to true), changed)
        controller.pause().stop().destroy()
    }
}
