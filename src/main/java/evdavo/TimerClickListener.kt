package evdavo

import android.app.Activity
import android.content.Intent
import android.view.View
import com.selvozo.tc.ui.settings.evdavo.EditSmartplugTimerActivity

/**
 * Opens the timer editor on the timer at [index] of the plug [serial]; the whole list travels as
 * [timersJson] and comes back, edited, with request code 1.
 */
class TimerClickListener(
    private val activity: Activity,
    private val serial: String,
    private val index: Int,
    private val timersJson: String,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val intent = Intent(activity, EditSmartplugTimerActivity::class.java)
            .putExtra("com.selvozo.intent.extra.timer_index", index)
            .putExtra("com.selvozo.intent.extra.plug_serial", serial)
            .putExtra("com,sector.intent.extra.timers_json", timersJson)
        activity.startActivityForResult(intent, 1)
    }
}
