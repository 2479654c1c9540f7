/*
 * Shows the OptionSelector and handles the chosen HelpOption through the host fragment: chat logs
 * ChatClicked and starts AccountChatActivity, while FAQ logs FaqClicked and opens the login's FAQ
 * URL. In both branches the tracking event is sent before navigating.
 */
package app.ui.jupiter

import android.content.Intent
import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import app.ui3.MediaHelper
import com.selvozo.chatbot.presentation.view.AccountChatActivity
import com.selvozo.crow.helpcenter.HelpCenterFragment
import com.selvozo.trackingutils.TrackingEvent

class HelpCenterContent(val fragment: HelpCenterFragment) {

    @Composable
    operator fun invoke(state: AppTheme) {
        OptionSelector { it ->
            when (it) {
                HelpOption.ChatInAppSelected -> {
                    fragment.trackingUtil.onTrackingUpdate(TrackingEvent.ChatClicked)
                    fragment.startActivity(Intent(fragment.context, AccountChatActivity::class.java))
                }
                HelpOption.FaqSelected -> {
                    fragment.trackingUtil.onTrackingUpdate(TrackingEvent.FaqClicked)
                    // requireContext throws if the fragment is not attached.
                    MediaHelper.openUrl(fragment.requireContext(), fragment.login.faqPageUrl)
                }
            }
        }
    }
}
