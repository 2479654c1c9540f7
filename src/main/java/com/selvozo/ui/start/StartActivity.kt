/*
 * Entry screen that shows a Compose start screen, applies the user's theme choice and begins
 * login, either silently from credentials in the intent or through a web or dialog flow. onCreate
 * inflates the binding, installs a default data binding component, sets edge-to-edge bars, hosts
 * content driven by StartActivityViewModel, starts the view model's background task and feeds its
 * theme option into AppCompat's global night mode. requestLogin picks the flow from the configured
 * login type and then records a login event. Permission results for the two request codes hand off
 * to another activity and close this one.
 */
package com.selvozo.ui.start

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui3.ConfigProvider
import app.branding.Branding
import app.session.RealTranslationService
import app.ui.HiltStartActivity
import app.dashboard.TrackingCallback
import app.databinding.ComposeDataBindingBase
import app.node.NodeScope
import app.node.NodeProvider
import auth.web.LoginLauncher
import auth.web.LogoutLauncher
import com.selvozo.configuration.utils.LoginType
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.settings.model.ThemeOption
import com.selvozo.tc.ui.home.ValdelixActivity
import com.selvozo.trackingutils.LoginEvent
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import hooks.ActivityViewHooks
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.LoginDialog

@AndroidEntryPoint
class StartActivity : HiltStartActivity() {

  @Inject
  lateinit var viewHooks: ActivityViewHooks

  @Inject
  lateinit var translationService: RealTranslationService

  @Inject
  lateinit var branding: Branding

  @Inject
  lateinit var trackingUtil: TrackingCallback

  @Inject
  lateinit var webLoginWrapper: LoginLauncher

  @Inject
  lateinit var webLogoutWrapper: LogoutLauncher

  @Inject
  lateinit var loginUtils: ConfigProvider

  @Inject
  lateinit var bindingComponentProvider: Provider<NodeProvider>

  /**
   * Inflated only on first access, through the delegated local in onCreate, so each activity
   * instance inflates the layout once. Mode NONE takes no lock, so it must only be read on the
   * main thread.
   */
  private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
    ComposeDataBindingBase.inflate(layoutInflater)
  }
  private val viewModelLazy = viewModels<StartActivityViewModel>()
  val viewModel: StartActivityViewModel by viewModelLazy

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding: ComposeDataBindingBase by bindingLazy
    setContentView(binding.root)

    intent.getBooleanExtra("SHOWKASE", false)

    // Install the Hilt-provided data binding component once per process.
    val componentProvider = bindingComponentProvider
    // A component set earlier in the process is left untouched. The entry point is resolved from
    // the node of a freshly obtained NodeProvider.
    if (DataBindingUtil.getDefaultComponent() == null) {
      DataBindingUtil.setDefaultComponent(
        EntryPoints.get(componentProvider.get().getNode(), NodeScope::class.java)
      )
    }

    // Transparent navigation bar whose icon style follows the current night mode.
    val navigationBarStyle = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
      // NIGHT_NO and any undefined night-mode value both get the light style with a transparent
      // scrim. Only NIGHT_YES switches to the dark style.
      Configuration.UI_MODE_NIGHT_NO ->
        SystemBarStyle.light(Color.Transparent.toArgb(), Color.Transparent.toArgb())
      Configuration.UI_MODE_NIGHT_YES ->
        SystemBarStyle.dark(Color.Transparent.toArgb())
      else ->
        SystemBarStyle.light(Color.Transparent.toArgb(), Color.Transparent.toArgb())
    }
    // Only the navigation bar style is passed, so the status bar keeps enableEdgeToEdge's default
    // style.
    enableEdgeToEdge(navigationBarStyle = navigationBarStyle)

    val loginTrigger =
      binding.composeView
    loginTrigger.setContent {
      StartScreenContent(viewModel)
    }

    // This runs on every onCreate call, including when the activity is recreated.
    viewModel.backgroundTask.start()

    lifecycleScope.launch {
      // With CREATED, collection keeps running while the activity is stopped and is cancelled only
      // when it is destroyed.
      repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch {
          // The cast throws if the flow emits anything other than a ThemeOption. For example, DARK
          // becomes MODE_NIGHT_YES, which AppCompat applies to all of its activities.
          viewModel.defaultPanelState.collect { option ->
            val nightMode = when (option as ThemeOption) {
              ThemeOption.AUTO -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
              ThemeOption.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
              ThemeOption.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            }

            AppCompatDelegate.setDefaultNightMode(nightMode)
          }
        }
      }
    }

    // A missing extras bundle or key gives an empty string here, and false for the login mode.
    val userName = intent.extras?.getString(USER_NAME_ARG) ?: ""
    val userPwd = intent.extras?.getString(USER_PWD_ARG) ?: ""
    val automaticLogin = intent.extras?.getBoolean(LOGIN_MODE_ARG) ?: false

    // Credentials take priority: both must be non-empty for a silent login. If either is empty,
    // LOGIN_MODE true opens the interactive flow; otherwise no login starts here.
    if (userName.isNotEmpty() && userPwd.isNotEmpty()) {
      viewModel.autoLogin(userName, userPwd)
    } else if (automaticLogin) {
      requestLogin()
    }
  }

  /**
   * The coroutine is bound to the activity lifecycle and is cancelled if the activity is destroyed
   * first.
   */
  internal fun requestLogin() {
    lifecycleScope.launch {
      withContext(Dispatchers.Main) {
        when (loginUtils.loginType) {
          LoginType.UNIVERSAL_LOGIN -> {
            // The web login's result reaches the view model only through this callback; the logout
            // launch passes no result back.
            webLogoutWrapper.launch(this@StartActivity)
            webLoginWrapper.launch(this@StartActivity) { result ->
              viewModel.updateCredentials(result)
            }
          }
          LoginType.CUSTOM_LOGIN -> {
            LoginDialog().show(supportFragmentManager,  /* tag = */null)
          }
          else -> Unit
        }
        // The event is tracked for every login type, including the else branch that shows nothing.
        // It is sent right after the flow is launched, not after it completes.
        trackingUtil.onTrackingUpdate(LoginEvent)
      }
    }
  }

  /**
   * Because this activity is finished, pressing back from the next screen does not return to the
   * start screen.
   */
  internal fun launchAndFinish(nextActivity: Intent) {
    finish()
    startActivity(nextActivity)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Grant results are not checked, so the handoff happens whether or not permission was granted.
    // Any other request code does nothing beyond the superclass call.
    when (requestCode) {
      REQ_CODE_VALDELIX -> launchAndFinish(Intent(this, ValdelixActivity::class.java))
      REQ_CODE_CROW -> launchAndFinish(Intent(this, CrowActivity::class.java))
    }
  }

  companion object {
    /**
     * Intent extra keys read in onCreate to choose between silent and interactive login.
     */
    const val LOGIN_MODE_ARG = "LOGIN_MODE"
    const val USER_NAME_ARG = "USER_NAME"
    const val USER_PWD_ARG = "USER_PASSWORD"
    /**
     * Request codes matched in onRequestPermissionsResult to pick the next activity.
     */
    const val REQ_CODE_VALDELIX = 112
    const val REQ_CODE_CROW = 113
  }
}
