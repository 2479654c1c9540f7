package notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message shows up as a notification with its title and text. */
@RunWith(RobolectricTestRunner::class)
class NotificationHelperTest {
    @Test
    fun pushMessageIsShown() {
        val context = RuntimeEnvironment.getApplication()
        NotificationHelper(context).showNotification("Alarm", "The alarm went off", 1, Intent(Intent.ACTION_MAIN))

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Alarm", shown[0].extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("The alarm went off", shown[0].extras.getString(NotificationCompat.EXTRA_TEXT))
    }
}
