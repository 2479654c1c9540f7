/*
 * Dispatches no-argument callbacks by an integer kind. The kinds open the account screen, reset a
 * screen state holder, report an open-video-app rule action, or open the system notification
 * settings from a dialog. Every kind not listed calls the wrapped function instead.
 */
package app.panel2

import X.q0_2
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.selvozo.crow.home.products.video.rules.CameraRuleActionType
import com.selvozo.tc.ui.account.AccountActivity
import com.selvozo.tc.ui.home.panel.PanelFragment
import com.selvozo.trackingutils.NotificationsEvent
import notifications.NotificationSettingsDialog
import state.ScreenState

// No-argument callbacks selected by kind; kind 4 forwards to a wrapped action.
class SettingsLambda(
    private val target: Any,
    private val kind: Int
) : Function0<Unit> {

    constructor(action: () -> Any?) : this(action, 4)

    override fun invoke() {
        when (kind) {
            0 -> {
                (target as PanelFragment).y()?.let {
                    val intent = Intent(it, AccountActivity::class.java)
                    it.startActivityForResult(intent, 1)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as q0_2<ScreenState>).setValue(ScreenState())
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Function1<CameraRuleActionType, Unit>).invoke(CameraRuleActionType.OPEN_VIDEO_APP)
            }
            3 -> {
                val fragment = target as NotificationSettingsDialog

                val trackingUtil = fragment.trackingUtil
                // The click is tracked before the intent is built, so it is recorded even when A()
                // returns null and no activity is started.
                trackingUtil.track(NotificationsEvent.OpenSettingsClicked)

                // From Android O the package goes in the standard EXTRA_APP_PACKAGE extra, while
                // older versions get the app_package and app_uid extras instead.
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.A()?.packageName)
                } else
                    Intent().apply {
                        action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        putExtra("app_package", fragment.A()?.packageName)
                        putExtra("app_uid", fragment.A()?.applicationInfo?.uid)
                    }
                fragment.A()?.startActivity(intent)


                fragment.s0(false, false)
            }
            else -> {
                (target as () -> Any?).invoke()
            }
        }
    }
}
