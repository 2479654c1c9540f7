/*
 * Shows a notification dialog whose body is a Compose NotificationPage built from the
 * NotificationDialogData in the fragment arguments. onCreateView reads that data, places the page
 * inside the translated theme and surface, and wires three callbacks. Each callback sends a
 * tracking event through the injected TrackingCallback, then dismisses the dialog. The
 * announcement type chooses the secondary action's navigation target, and toTrackingType turns it
 * into the message id carried by every event.
 */
package app.ui.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.dashboard.TrackingCallback
import app.session.RealTranslationService
import app.theme2.JupiterThemeWithDefaults
import app.ui.compose.JupiterPage
import app.ui.compose.showSurface
import app.ui3.FragmentUtils.fillParentHeight
import app.ui3.postNavigate
import com.selvozo.crow.home.notification.AnnouncementType
import com.selvozo.trackingutils.CommunicationHubEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationDialogFragment : HiltBaseFragment(){
    /**
     * Passed to the theme so the page's strings resolve through translation.
     */
    @Inject lateinit var translationService: RealTranslationService
    /**
     * Gets one CommunicationHubEvent for each button the user presses on the dialog.
     */
    @Inject lateinit var trackingUtil: TrackingCallback

    /**
     * The UI is built entirely as a ComposeView, so inflater and container are not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fillParentHeight()

        // If the arguments or this entry are missing, dialogData is null and JupiterPage gets no
        // content at all.
        val dialogData = arguments?.getParcelable<NotificationDialogData>("NOTIFICATION_DIALOG_DATA")
        return ComposeView(requireContext()).apply{
            // The composition is released when the view tree's lifecycle is destroyed, which ties
            // it to the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                JupiterThemeWithDefaults(translationService) {
                    showSurface {
                        // NotificationPage inherits the theme and surface from this nesting, and
                        // its modifier argument is passed as null.
                        JupiterPage{
                            // Each callback reports a CommunicationHubEvent and then calls
                            // dismiss(). dismissAction reports DialogDismiss, while secondaryAction
                            // reports DialogClose and also navigates, getting the
                            // controller from this fragment before it is dismissed.
                            dialogData?.let{ notification ->
                                NotificationPage(
                                        notification.titleRes,
                                        notification.messageRes,
                                        notification.actionRes,
                                        notification.iconRes,
                                        primaryAction = {
                                            trackingUtil.onTrackingUpdate(CommunicationHubEvent(CommunicationHubEvent.CommunicationHubAction.DialogCtaPrimary, notification.announcementType.toTrackingType()))
                                            dismiss()
                                        },
                                        secondaryAction = {
                                            val navController = NavHostFragment.findNavController(this@NotificationDialogFragment)
                                            val action = when (notification.announcementType) {
                                                // Each announcement type navigates to its own action
                                                // id. The when has no else branch, so a new
                                                // AnnouncementType value will not compile until it
                                                // gets a branch here and in toTrackingType.
                                                AnnouncementType.ARMING_AUTOMATIONS_V1 -> ActionOnlyNavDirections(2131297057)
                                                AnnouncementType.ARMING_AUTOMATIONS_V2 -> ActionOnlyNavDirections(2131297058)
                                                AnnouncementType.TEMPERATURE -> ActionOnlyNavDirections(2131297102)
                                            }
                                            navController.postNavigate(action)
                                            trackingUtil.onTrackingUpdate(
                                                    CommunicationHubEvent(
                                                            CommunicationHubEvent.CommunicationHubAction.DialogClose,
                                                            notification.announcementType.toTrackingType()
                                                    )
                                            )
                                            dismiss()
                                        },
                                        modifier = null,
                                        iconResId = notification.iconResId,
                                        dismissAction = {
                                            trackingUtil.onTrackingUpdate(CommunicationHubEvent(CommunicationHubEvent.CommunicationHubAction.DialogDismiss, notification.announcementType.toTrackingType()))
                                            dismiss()
                                        }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the style resource this fragment's dialog is themed with.
     */
    override fun getTheme() = R.style.NotificationDialogTheme

    /**
     * Both arming automation versions map to Automation, so tracking cannot tell V1 from V2. Only
     * TEMPERATURE maps to TemperatureAlert.
     */
    private fun AnnouncementType.toTrackingType(): CommunicationHubEvent.CommunicationHubMessageId {
       return when(this){
            AnnouncementType.ARMING_AUTOMATIONS_V1, AnnouncementType.ARMING_AUTOMATIONS_V2 -> CommunicationHubEvent.CommunicationHubMessageId.Automation
            AnnouncementType.TEMPERATURE -> CommunicationHubEvent.CommunicationHubMessageId.TemperatureAlert
        }
    }
}
