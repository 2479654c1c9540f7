package com.selvozo.tc.ui

import android.app.Activity
import android.content.Intent
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.OpenedActivities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Steps of the older home's walks (ValdelixActivity and the screens it starts). */
object OlderHomeSteps {

    /**
     * The SMS code screen (VerifyPin) that [from] started is opened and given the stand-in's code on its keys; the
     * request that started it and the finished screen, whose result the caller hands back or whose next screen it opens.
     */
    fun typeSmsCode(activities: OpenedActivities, from: Activity): Pair<Intent, VerifyPin> {
        val request = shadowOf(from).nextStartedActivityForResult?.intent ?: shadowOf(from).nextStartedActivity
        assertEquals(VerifyPin::class.java.name, request?.component?.className)
        val pin = activities.open(VerifyPin::class.java, request)
        "615243".forEach { digit ->
            with(pin.binding) { listOf(key0Button, key1Button, key2Button, key3Button, key4Button, key5Button, key6Button, key7Button, key8Button, key9Button) }[digit - '0'].performClick()
        }
        assertTrue("the code was not taken", until(20) { pin.isFinishing })
        return request to pin
    }
}
