/*
 * Hosts the home screen: a coordinator layout whose navigation host shows one of several
 * navigation graphs, chosen by the home view model's panel status, with a Compose bottom bar
 * beside it. Status changes flow from the view model into applyStatus. It sets window insets,
 * status bar colour, bar visibility and the graph. The Compose bar reads the same status and the
 * current back stack entry, and it sends taps to navigateToTab. A local broadcast receiver lives
 * from onCreate to onDestroy; it resets view-model state on push messages and reports their
 * delivery delay.
 */
package com.selvozo.crow

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import chrome.BaseChromeActivity
import chrome.HomeScreenOpened
import com.selvozo.crow.home.HomeStatus
import com.selvozo.crow.navigation.screens.BottomBarNavigationItem
import com.selvozo.models.Login
import com.selvozo.trackingutils.PushNotificationEvent
import crashreport.CrashReporter
import app.navigation2.Destination
import app.databinding3.CoordinatorComposeBinding
import app.error.dialog.launchNoConnectionErrorDialogForResult
import extensions.hide
import extensions.show
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.login.hooks.LoginHooks
import app.inject.BackportSupport
import app.allefen.AlleFenViewModel
import app.theme2.JupiterThemeOptional as JupiterTheme
import timber.log.Timber
import app.dashboard.TrackingCallback
import app.session.RealTranslationService
import androidx.viewbinding.ViewBindings
import homescreen.HomeViewModel
import home.viewmodel.PanelState

class CrowActivity : BaseChromeActivity() {
    // Inflates the layout and checks that the required views are present.
    private val viewBinding: CoordinatorComposeBinding by
        lazy(LazyThreadSafetyMode.NONE) {
            val view = layoutInflater.inflate(R.layout.activity_crow, null, false)
            // missingId starts at bottom_nav and moves to the container id once bottom_nav is
            // found. A layout lacking bottom_nav reports bottom_nav, and one lacking only the
            // container reports the container.
            var missingId = R.id.bottom_nav
            val bottomNav = ViewBindings.findChildViewById(view, R.id.bottom_nav) as ComposeView?
            if (bottomNav != null) {
                missingId = R.id.nav_host_fragment_container
                if (
                    (ViewBindings.findChildViewById(view, R.id.nav_host_fragment_container)
                        as FragmentContainerView?) != null
                ) {
                    return@lazy CoordinatorComposeBinding(view as CoordinatorLayout, bottomNav)
                }
            }
            // Reached only when a required view is absent, so the first read of viewBinding fails
            // with the missing view's resource name.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    /**
     * Each tab's titleId doubles as its navigation destination id. navigateToTab navigates to it
     * and pops up to it, and the feedback bubble logic matches the current destination against
     * four of them.
     */
    sealed class TabDestination(@IdRes val titleId: Int) {
        data object NoSystemHome : TabDestination(R.id.navigation_bar_home_no_system)
        data object Home : TabDestination(R.id.navigation_bar_home)
        data object Account : TabDestination(R.id.navigation_bar_account)
        data object Support : TabDestination(R.id.navigation_bar_support)
        data object Feedback : TabDestination(R.id.navigation_bar_feedback)
        data object Inbox : TabDestination(R.id.navigation_bar_inbox)
    }

    @Inject lateinit var legacyFeature: LoginHooks
    @Inject lateinit var translationService: RealTranslationService
    @Inject lateinit var trackingUtil: TrackingCallback
    @Inject lateinit var crashReportingService: CrashReporter
    @Inject lateinit var login: Login
    @Inject lateinit var backportInterface: BackportSupport

    private val homeViewModel: HomeViewModel by viewModels()
    private val alleFenViewModel: AlleFenViewModel by viewModels()

    /**
     * Finds the NavHostFragment in the inflated layout, so the first read must come after
     * setContentView; the cast throws if that container holds another fragment type.
     */
    private val navHostController: NavController by lazy {
        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)
                as NavHostFragment
        navHost.navController
    }

    /**
     * Receives only local broadcasts matching filter, through the registration at the end of
     * onCreate.
     */
    private val pushReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Every push message shows the feedback bubble again, raises the alert flag and
                // resets lock statuses, whether or not the timing extras are present.
                homeViewModel.setFeedbackBubbleHidden(false)
                homeViewModel.showLanreDexAlert.update { true }
                alleFenViewModel.resetLockStatuses()
                // Report how long the push message took to arrive.
                if (
                    intent.hasExtra("identifier") &&
                        intent.hasExtra("event_timestamp")
                ) {
                    // event_timestamp carries epoch milliseconds as a string and is turned into a
                    // local date-time in the device's default zone; a null extra leaves
                    // eventTimeStamp null, so nothing is reported.
                    val milliSeconds =
                        intent.getStringExtra("event_timestamp")
                    val eventTimeStamp =
                        milliSeconds?.let {
                            LocalDateTime.ofInstant(
                                Instant.ofEpochMilli(it.toLong()),
                                TimeZone.getDefault()
                                    .toZoneId()
                            )
                        }
                    // A missing identifier is reported as an empty string.
                    val identifier =
                        intent.getStringExtra("identifier")
                            .orEmpty()
                    if (eventTimeStamp != null) {
                        // The delay is in seconds: nanoseconds divided by 1_000_000_000, so a
                        // message stamped 2.5 s ago gives 2_500_000_000 / 1_000_000_000 = 2.5. A
                        // timestamp later than the device clock gives a negative value.
                        trackingUtil.onTrackingUpdate(
                            PushNotificationEvent
                                .MessageReceived(
                                    identifier,
                                    Duration.between(
                                            eventTimeStamp,
                                            LocalDateTime.now()
                                        )
                                        .toNanos()
                                        .toDouble() /
                                        1_000_000_000
                                )
                        )
                    }
                }
            }
        }
    private val filter: IntentFilter = IntentFilter("push-notification")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        if (crashReportingService.isEnabled()) {
            crashReportingService.crashForTest()
        }
        // API 33 and above use the typed overload. Below it the untyped extra is cast with as?, so
        // an extra of another type yields null and no call to action is handled.
        val arrived =
            if (Build.VERSION.SDK_INT >= 33)
                intent.getParcelableExtra("com.selvozo.intent.extra.cta", Destination::class.java)
            else intent.getParcelableExtra<Parcelable>("com.selvozo.intent.extra.cta") as? Destination
        if (arrived != null) {
            // Runs in the view model's scope, so it is not cancelled when the activity is
            // recreated.
            homeViewModel.viewModelScope.launch { homeViewModel.handleCallToAction(arrived) }
        }
        // Only error and failure panel states open the no-connection dialog; retrying recreates
        // the activity, which runs onCreate again.
        homeViewModel.errors.observe(this) {
            if (
                (it is PanelState.PanelErrorState) ||
                    (it is PanelState.PanelFailureState)
            ) {
                launchNoConnectionErrorDialogForResult(onRetry = { recreate() })
            }
        }
        // The status starts as null, so nothing is drawn until the first status arrives.
        // Collecting the back stack entry recomposes the bar on every navigation.
        viewBinding.bottomNav.setContent {
            val panelStatusFlow by
                homeViewModel.panelStatusFlow.collectAsStateWithLifecycle(
                    initialValue = null,
                    lifecycle = lifecycle
                )
            val backStackEntry =
                navHostController.currentBackStackEntryFlow.collectAsState(initial = null)
            panelStatusFlow?.let { status ->
                JupiterTheme(resourceProvider = translationService) {
                    BottomBar(
                        status = status,
                        backStackEntry = backStackEntry.value,
                        onItemSelected = { item ->
                            navigateToTab(item.destination, navHostController)
                        },
                    )
                }
            }
        }

        // Changing based on status
        lifecycleScope.launch {
            // The CREATED block starts once and is cancelled at onDestroy, so these collectors
            // live for the whole activity instance.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // Only the first status and each change reach applyStatus; for example ACTIVE,
                    // ACTIVE, NO_SYSTEM calls it twice.
                    homeViewModel.panelStatusFlow.distinctUntilChanged().collect { status -> applyStatus(status) }
                }
                launch { homeViewModel.screenEvents.emit(HomeScreenOpened) }
                launch {
                    // NoSystemHome and Inbox are left out, so the bubble stays hidden on those
                    // destinations.
                    val tabIds =
                        listOf(
                            TabDestination.Home.titleId,
                            TabDestination.Support.titleId,
                            TabDestination.Account.titleId,
                            TabDestination.Feedback.titleId,
                        )
                    // combine waits until each of the three flows has emitted once, then
                    // re-evaluates on any change. For example, hidden false, destination Home and
                    // status ACTIVE give true, while the same state on Inbox gives false.
                    combine(
                            homeViewModel.feedbackBubbleHidden,
                            navHostController.currentBackStackEntryFlow.map { entry ->
                                entry.destination.id in tabIds
                            },
                            homeViewModel.panelStatusFlow,
                        ) { hidden, onTab, status ->
                            !hidden && onTab && status == HomeStatus.ACTIVE
                        }
                        .collect { visible -> homeViewModel.updateFeedbackBubble(visible) }
                }
            }
        }
        lifecycleScope.launch {
            // Each time the activity is started the bubble's hidden flag is set, and pushReceiver
            // clears it when a push message arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { homeViewModel.setFeedbackBubbleHidden(true) }
            }
        }

        // A legacy panel hands control to legacyFeature; onDetach is called before this activity
        // finishes.
        homeViewModel.panelStatusLiveData.observe(this) { panel ->
            if (panel.isLegacy) {
                legacyFeature.onDetach(this)
                finish()
            }
        }

        // Paired with the unregister in onDestroy, so the receiver lives exactly as long as this
        // activity instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver)
    }

    private fun applyStatus(status: HomeStatus) {
        val navController = navHostController
        val isActive = status == HomeStatus.ACTIVE
        // Content is laid out edge to edge, and the insets listener below adds the system-bar
        // padding back.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The listener is replaced on every call and captures isActive. ACTIVE gets no top
        // padding, so content draws under the status bar; any other status gets the status bar
        // inset on top, and the bottom always gets the system-bar bottom inset.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(0, if (isActive) 0 else systemBars.top, 0, systemBars.bottom)
            insets
        }
        window.statusBarColor =
            ContextCompat.getColor(
                this,
                if (isActive) R.color.status_bar_active else R.color.status_bar_default
            )
        // setGraph replaces the graph and its back stack when the status changes (a repeat of the
        // same status, as each panel reload sends, keeps the screen the user is on).
        when (status) {
            HomeStatus.ACTIVE -> {
                viewBinding.bottomNav.show()
                navController.setGraph(R.xml.active_graph)
            }
            HomeStatus.NO_SYSTEM -> {
                viewBinding.bottomNav.show()
                navController.setGraph(R.xml.no_system_graph)
            }
            // Statuses without tabs hide the view, and BottomBar also renders nothing for them.
            HomeStatus.CAN_ACTIVATE -> {
                viewBinding.bottomNav.hide()
                navController.setGraph(R.xml.can_activate_graph)
            }
            HomeStatus.PLANNED -> {
                viewBinding.bottomNav.hide()
                navController.setGraph(R.xml.planned_graph)
            }
            HomeStatus.WORKING -> {
                viewBinding.bottomNav.hide()
                navController.setGraph(R.xml.working_graph)
            }
        }
    }

    @Composable
    private fun BottomBar(
        status: HomeStatus,
        backStackEntry: NavBackStackEntry?,
        onItemSelected: (BottomBarNavigationItem) -> Unit,
    ) {
        // remember recomputes only when status changes; with no else branch, a new HomeStatus
        // value fails to compile until it is given a branch here.
        val showBar =
            remember(status) {
                when (status) {
                    HomeStatus.ACTIVE,
                    HomeStatus.NO_SYSTEM -> true
                    HomeStatus.CAN_ACTIVATE,
                    HomeStatus.PLANNED,
                    HomeStatus.WORKING -> false
                }
            }
        if (showBar) {
            // The support tab is only offered when in-app chat is available.
            val items =
                BottomBarNavigationItem.entries
                    .filterNot { item ->
                        !login.hasChatInApp() && item == BottomBarNavigationItem.Support
                    }
                    .toImmutableList()
            // Receives the current destination id, or null before any back stack entry exists, and
            // passes each tap on to onItemSelected.
            CrowNavigationBar(
                items,
                translationService,
                backStackEntry?.destination?.id,
                Modifier.testTag("NavigationBar"),
            ) { item ->
                onItemSelected(item)
            }
        }
    }

    /** Opens one of the bottom bar's tabs, as a tap on it does. */
    fun openTab(tab: TabDestination) = navigateToTab(tab, navHostController)

    // Navigates to the tab and reports whether its destination is now current.
    private fun navigateToTab(tab: TabDestination, navController: NavController): Boolean {
        val builder = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
        // The tab is looked up in the current destination's parent graph. An activity destination
        // gets R.anim animations, while anything else, including a tab not found there, gets the
        // R.animator set.
        if (
            navController.currentDestination?.parent?.findNode(tab.titleId)
                is ActivityNavigator.Destination
        ) {
            builder
                .setEnterAnim(R.anim.nav_default_enter_anim)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        } else {
            builder
                .setEnterAnim(R.animator.nav_default_enter_anim)
                .setExitAnim(R.animator.nav_default_exit_anim)
                .setPopEnterAnim(R.animator.nav_default_pop_enter_anim)
                .setPopExitAnim(R.animator.nav_default_pop_exit_anim)
        }
        // Popping up to the tab itself, not inclusive, clears everything above it when it is
        // already on the back stack; single-top then keeps a second copy from being added.
        builder.setPopUpTo(tab.titleId, inclusive = false, saveState = false)
        val options = builder.build()
        // navigate throws IllegalArgumentException when the id is not in the current graph, for
        // instance when the set graph lacks that tab; either exception is logged and turned into
        // false.
        return try {
            navController.navigate(tab.titleId, null, options)
            // True only if the tab's id is the new current destination or one of its parent
            // graphs.
            navController.currentDestination?.hierarchy?.any { it.id == tab.titleId } == true
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            false
        } catch (e: IllegalStateException) {
            Timber.e(e)
            false
        }
    }
}
