package com.selvozo.crow.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.selvozo.crow.home.HomeSteps.nodes
import com.selvozo.crow.home.HomeSteps.signedInHome
import com.selvozo.crow.home.HomeSteps.slideTo
import com.selvozo.crow.home.HomeSteps.storedStatus
import com.selvozo.crow.home.HomeSteps.tagged
import com.selvozo.crow.home.HomeSteps.typePin
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.crow.start.GraphInTestSupport.texts
import com.selvozo.jupiter.models.ArmViewState
import com.selvozo.models.ArmStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Arming from the home dashboard, signed in as anna against the stand-in: the header's arm state reads
 * clearly; the arm slider's armed
 * stop arms the Home panel (its quick arm: no code) on the stand-in, its partial stop arms it
 * partially, its disarmed stop asks for the
 * panel code in the PIN dialog and disarms with it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class HomeArmingTest : GraphInTest() {

    @Test fun sliderArmsAndThePanelCodeDisarms() {
        val home = signedInHome(activities, RuntimeEnvironment.getApplication())
        // The header, the card under it and the slider each read the state's text, none its enum name.
        fun reads(state: String) = texts(home).count { it == state } == 3 && ArmViewState.entries.none { it.name in texts(home) }
        assertTrue("not disarmed: ${texts(home)}", until(20) { reads("Disarmed") })
        // The header's state (the topmost) reads clearly: its drawn pixels' contrast is 4.5 at least.
        val box = nodes(home).filter { "Disarmed" in HomeSteps.texts(it) }.minBy { it.boundsInWindow.top }.boundsInWindow
        val shot = Bitmap.createBitmap(home.window.decorView.width, home.window.decorView.height, Bitmap.Config.ARGB_8888)
        home.window.decorView.draw(Canvas(shot))
        val light = (box.left.toInt() until box.right.toInt()).flatMap { x -> (box.top.toInt() until box.bottom.toInt()).map { y -> Color.luminance(shot.getPixel(x, y)) } }
        assertTrue("the header's state can hardly be read", (light.max() + 0.05) / (light.min() + 0.05) >= 4.5)

        slideTo(home, 2f)
        assertTrue("not armed: ${texts(home)}", until(30) { reads("Armed") })
        assertEquals(ArmStatus.ArmedTotal, storedStatus(home))

        // The partial stop arms Home partially (it can partial arm; quick arm, no code).
        slideTo(home, 1f)
        assertTrue("not partially armed: ${texts(home)}", until(30) { reads("Partial") && storedStatus(home) == ArmStatus.ArmedPartial })

        // The disarmed stop asks for the panel code (1234 in data.json).
        slideTo(home, 0f)
        assertTrue("no PIN dialog", until(20) { tagged(home, "PinCode.Screen.Keypad.Button1") != null })
        typePin(home, "1234")
        assertTrue("not disarmed: ${texts(home)}", until(30) { storedStatus(home) == ArmStatus.Disarmed })
    }
}
