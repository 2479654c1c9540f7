package app.view

import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.VideoStatus

/**
 * Whether the user still has to answer the alarm centre's video consent for this panel: its video
 * is installed, the user has the ArcDalsaTro feature, and the panel holds no answer yet.
 */
fun Panel.needsVideoConsent(login: Login): Boolean =
    video == VideoStatus.Installed && login.isArcDalsaTroEnabled() && arcDalsaTro == null
