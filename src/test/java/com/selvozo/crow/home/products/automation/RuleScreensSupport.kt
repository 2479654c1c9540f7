package com.selvozo.crow.home.products.automation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.disarm.ui.CheckPanelIsDisarmedDialogFragment
import app.disarm.ui.CheckPanelIsDisarmedState
import app.disarm.ui.CheckPanelIsDisarmedViewModel
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.automation.rules3.AutomationRulesViewModel
import com.selvozo.crow.home.daldenix.DaldeNixFragment
import com.selvozo.data.dto.arming.ArmStatusRequestDto
import com.selvozo.models.product.ProductType
import homescreen.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import result.ApiResult

/** What the automation graph-in tests add to HomeSteps: the dashboard's products, the fragments and dialogs shown. */
object RuleScreensSupport {

    /**
     * The dashboard opens a product as its tile does, through DaldeNixFragment.openProductType (the
     * tiles come and go with the panel status in these tests, so the tile itself is not tapped).
     */
    fun openProduct(home: FragmentActivity, type: ProductType) {
        val dashboard = home.supportFragmentManager.all().first { it is DaldeNixFragment }
        DaldeNixFragment::class.java.getMethod("openProductType\$crow", ProductType::class.java).invoke(dashboard, type)
    }

    fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    fun dialogShown(activity: FragmentActivity, tag: String) =
        activity.supportFragmentManager.all().any { it.tag == tag && (it as? DialogFragment)?.dialog?.isShowing == true }

    fun dismiss(activity: FragmentActivity, tag: String) = activity.supportFragmentManager.all()
        .filterIsInstance<DialogFragment>().filter { it.tag == tag }.forEach { it.dismissNow() }

    /**
     * The base under which the app's rule view models look for the named refusals (panel armed, maximum
     * rules reached): the v1 view model's own constant, read at run time, less the path that the stand-in
     * appends to its base (automations/panel_is_armed). Handed to the stand-in (standIn(problemTypeBase)).
     */
    fun appProblemTypeBase(): String =
        (AutomationRulesViewModel::class.java.getDeclaredField("PANEL_ARMED").apply { isAccessible = true }.get(null) as String)
            .removeSuffix("automations/panel_is_armed")

    /**
     * The panel armed or disarmed elsewhere (at its keypad, by another phone): the stand-in's panel status
     * changed through the app's own arming source, which the app's screens have not read.
     */
    fun armElsewhere(home: FragmentActivity, panelId: String, code: String, arm: Boolean = true) = runBlocking(Dispatchers.IO) {
        val arming = ViewModelProvider(home)[HomeViewModel::class.java].panelRepository.scheduleApi
        val request = ArmStatusRequestDto(panelId, code)
        check((if (arm) arming.arm(request) else arming.disarm(request)) is ApiResult.Success) { "the stand-in's panel $panelId was not changed" }
    }

    /** The state of the panel check that a rule change shows first (CheckPanelIsDisarmedDialogFragment's view model), once it runs. */
    fun panelCheck(activity: FragmentActivity): CheckPanelIsDisarmedState? =
        activity.supportFragmentManager.all().filterIsInstance<CheckPanelIsDisarmedDialogFragment>().firstOrNull()?.let { dialog ->
            val model = CheckPanelIsDisarmedDialogFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(dialog) as Lazy<*>
            (model.takeIf { it.isInitialized() }?.value as? CheckPanelIsDisarmedViewModel)?.state?.value
        }

    /** The texts of a fragment's own Compose content (a dialog's, apart from the screen under it), laid out first. */
    fun texts(fragment: Fragment): List<String> {
        fun View.roots(): List<ViewRootForTest> = when {
            this is ViewRootForTest -> listOf(this)
            this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).roots() }
            else -> emptyList()
        }
        return fragment.view?.roots().orEmpty().onEach { it.measureAndLayoutForTest() }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    /** Runs the main looper one task at a time (real time for the app's network work in between) until [done] holds. */
    fun stepUntil(seconds: Int, done: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            if (looper.nextScheduledTaskTime.isZero) Thread.sleep(10) else looper.runOneTask()
        }
        return true
    }
}
