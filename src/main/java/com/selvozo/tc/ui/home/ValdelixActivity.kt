/*
 * Hosts the main navigation screen. The start destination of the navigation graph comes from an
 * intent extra, and the bottom menu depends on login.hasChatInApp(). Errors from the view model
 * open an error dialog destination. The panel reloads through viewModel.fetchPanel, either when a
 * local "push-notification" broadcast arrives (the receiver is registered in onCreate and
 * unregistered in onDestroy) or when a result arrives with code 102. Result code 12373 maps a
 * fragment name from the result extras to a destination, and a non-legacy panel makes the activity
 * call legacyFeature.onAttach and then finish.
 */
package com.selvozo.tc.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selvozo.models.MainFragment
import com.selvozo.models.error.ApiError
import com.selvozo.tc.R
import com.selvozo.tc.ui.account.AccountActivity
import com.selvozo.tc.ui.panels.PanelListActivity
import app.binding.MainNavigationBinding
import valdelix.ActivityResultHandler
import app.valdelix.ValdelixViewModel
import app.valdelix.HiltValdelixActivityBase
import app.valdelix.NavigationItemListener
import app.inject.BackportSupport
import javax.inject.Inject
import kotlin.jvm.internal.FunctionAdapter
import logging.AppLogger
import androidx.navigation.ui.NavigationUI
import app.ui3.apiErrorMessageId
import app.ui3.getNavController
import com.selvozo.tc.ui.home.model.PanelPresentation
import com.selvozo.tc.ui.scheduled.ScheduledChangeContact
import com.selvozo.tc.ui.scheduled.ScheduledChangeDate
import com.selvozo.tc.ui.scheduled.ScheduledChangeDateCall

class ValdelixActivity : HiltValdelixActivityBase() {

    @Inject
    lateinit var homeCameraStorage: BackportSupport

    /**
     * viewModels() scopes one instance to this activity, so the observers, the receiver and the
     * result handling all share it.
     */
    internal val viewModel by viewModels<ValdelixViewModel>()
    /** The view model under the name the panel's state screens read it (WorkingPanelFragment). */
    internal val homeViewModel get() = viewModel

    /**
     * This is a getter, so each read calls getNavController() again instead of caching the
     * controller.
     */
    private val navController get() = getNavController()

    /**
     * The lazy value is not synchronized and is read only from onCreate on the main thread.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) { MainNavigationBinding.inflate(layoutInflater) }

    /**
     * registerForActivityResult must run before the activity starts, and as a property initializer
     * it runs at construction.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this)
    )

    // Wraps a function as an Observer; equal to any other wrapper of the same function
    private class LiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T>,
        FunctionAdapter {
        override fun onChanged(value: T) = function(value)
        // Because equality compares the wrapped functions, removing an observer with a new wrapper
        // of the same function finds this one; hashCode follows the function so that equal
        // wrappers hash alike.
        override fun equals(other: Any?): Boolean =
            (other is Observer<*> && other is FunctionAdapter) && function == other.functionDelegate
        override fun hashCode(): Int = function.hashCode()
        override fun getFunctionDelegate(): Function<*> = function
    }

    /**
     * Only local broadcasts whose action is exactly "push-notification" reach pushReceiver.
     */
    private val intentFilter = IntentFilter("push-notification")

    // Reloads the panel whenever a push notification is broadcast locally
    private val pushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val viewModel = viewModel
            // The push path passes false, while result code 102 passes true.
            viewModel.fetchPanel(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingLazy.value.rootLayout)

        // The observers are bound to this activity's lifecycle, so they stop at destruction
        // without being removed.
        viewModel.panel.observe(this, LiveDataObserver { panel ->
            if (!panel.isLegacy) {
                legacyFeature.onAttach(context = this)
                // finish runs after onAttach, so this screen stays open only while the panel is
                // legacy.
                finish()
            }
        })
        // Both error streams go through showValidationError, and the stream's value type picks the
        // overload.
        viewModel.panelError.observe(this, LiveDataObserver {
            showValidationError(it)
        })
        viewModel.errorEvent.observe(this, LiveDataObserver {
            showValidationError(it)
        })

        // If the extra is missing or not a MainFragment, the safe cast gives null and the Elvis
        // operator falls back to Home.
        val mainFragment = intent.getSerializableExtra(
            "com.sectoralarm.intent.mainFragment"
        ) as? MainFragment ?: MainFragment.Home

        AppLogger.logInfo("onCreate fragment=$mainFragment")

        // Only Settings changes the start destination; for example, Home or any other value starts
        // at fragment_home.
        val destinationFragmentId = when (mainFragment) {
            MainFragment.Settings -> R.id.fragment_settings
            else -> R.id.fragment_home
        }
        val navController = navController
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.xml.main_navigation)
        // The start destination is set before the graph is assigned, because assigning the graph
        // navigates to its start destination.
        navGraph.setStartDestination(destinationFragmentId)
        navController.graph = navGraph

        // The menu is inflated before setupWithNavController so that its items exist to be matched
        // against destinations.
        bindingLazy.value.bottomNavigation.let {
            if (login.hasChatInApp()) {
                it.inflateMenu(R.menu.bottom_navigation_alarmmountcamera)
            } else {
                it.inflateMenu(R.menu.bottom_navigation)
            }
            // Keeps the bottom navigation in sync with the navigation controller; the
            // controller's listener holds the view weakly.
            NavigationUI.setupWithNavController(it, navController)
        }

        // This is set after setupWithNavController and replaces the item listener that call
        // installed, so item taps go through NavigationItemListener.
        bindingLazy.value.bottomNavigation.setOnItemSelectedListener(
            NavigationItemListener(this, navController)
        )
        // The receiver is registered once per onCreate and paired with the single unregister in
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver)
    }

    /** The panel top bar's account button opens the account screen. */
    fun onPanelAccountClick() = startActivityForResult(Intent(this, AccountActivity::class.java), 1)

    /** The panel top bar's switcher opens the list of panels to choose another one. */
    fun onPanelExpandClick() = startActivityForResult(Intent(this, PanelListActivity::class.java), 1)

    /**
     * The scheduled panel's booking: another date while it can still change (for a result: a booked date reloads the
     * panel, ActivityResultHandler), else the customer service's number. The booked date itself shows on the scheduled panel.
     */
    fun showBooking(canChangeInstallationDate: Boolean, bookedStartDate: String) {
        if (canChangeInstallationDate) {
            // Launching through activityResultLauncher hands the result to ActivityResultHandler
            // rather than to onActivityResult.
            activityResultLauncher.launch(Intent(this, ScheduledChangeDate::class.java).putExtra("extra.booked.start.date", bookedStartDate))
        } else {
            startActivity(Intent(this, ScheduledChangeDateCall::class.java))
        }
    }

    /** The scheduled panel's property contact: choose another one. */
    fun showPropertyContact() = startActivity(Intent(this, ScheduledChangeContact::class.java))

    /** A panel that failed to load, as the scheduled panel observes it. */
    fun showValidationError(presentation: PanelPresentation) {
        // Any PanelPresentation other than Error is ignored.
        if (presentation is PanelPresentation.Error) showValidationError(presentation.apiError)
    }

    fun showValidationError(error: ApiError) {
        // The resolved message resource id is both logged and passed to the dialog under the
        // message key.
        val messageResId = apiErrorMessageId(error)
        AppLogger.logError("validatePanel error message=$messageResId")
        val bundle = Bundle()
        bundle.putInt("com.selvozo.intent.extra.message", messageResId)
        // Navigating with null NavOptions pushes the dialog on top of the current back stack.
        navController.navigate(R.id.fragment_error_dialog, bundle, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only resultCode is checked and requestCode is not, so any other result code does nothing
        // here.
        super.onActivityResult(requestCode, resultCode, data)

        // 102 reloads the panel, 12373 opens the screen named in the result extras
        when (resultCode) {
            102 -> {
                viewModel.fetchPanel(true)
            }

            12373 -> {
                // When data or its extras are null, an empty Bundle is used, so the fragment name
                // defaults to "".
                val bundle = data?.extras ?: Bundle()
                val nextFragmentName: String = bundle.getString("extra_next_fragment", "")
                // Any name not listed, including the empty default, reaches the else branch and
                // throws IllegalArgumentException.
                val navFragmentId: Int = when (nextFragmentName) {
                    "ContactsFragment" -> R.id.fragment_contacts
                    "DirectionsFragment" -> R.id.fragment_directions
                    "LocksSettingsFragment" -> R.id.fragment_locks_settings
                    "PanelSettingsFragment" -> R.id.fragment_panel_settings
                    "SecurityQuestion1Fragment" -> R.id.fragment_send_report_frequency
                    "WifiSettingsFragment" -> R.id.fragment_wifi_settings
                    "DalsaTroSettingsFragment" -> R.id.fragment_video_consent_settings
                    "AppUsersFragment" -> R.id.fragment_app_users
                    "PanelCodesFragment" -> R.id.fragment_panel_codes
                    "NotificationsFragment" -> R.id.fragment_notifications
                    else -> throw IllegalArgumentException("Add class $nextFragmentName to HomeActivity")
                }
                // The whole result bundle, including extra_next_fragment, is forwarded as the
                // destination's arguments.
                navController.navigate(navFragmentId, bundle, null)
            }
        }
    }
}
