package evdavo

import android.app.Activity
import android.content.Intent
import android.view.View
import com.selvozo.models.Smartplug
import com.selvozo.tc.ui.settings.evdavo.SmartplugSettingsActivity

/** Opens the timers of [smartplug], by its serial, in the smart plug settings. */
class SmartplugClickListener(
    private val activity: Activity,
    private val smartplug: Smartplug,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.startActivity(
            Intent(activity, SmartplugSettingsActivity::class.java)
                .putExtra("com.selvozo.intent.extra.plug_serial", smartplug.serialNo),
        )
    }
}
