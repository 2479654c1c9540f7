package com.selvozo.crow.onboarding

import android.widget.Button
import android.widget.TextView
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.R
import androidx.navigation.fragment.NavHostFragment
import com.selvozo.crow.home.HomeSteps.tags
import com.selvozo.crow.home.HomeSteps.screenAfterSignIn
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.FakeAndroidKeyStore
import com.selvozo.crow.start.GraphInTestSupport.standIn
import com.selvozo.crow.start.OpenedActivities
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The onboarding from the program's start: gina (stubs/data.json) signs in; her panel Villa is not legacy and its
 * installation is being worked on (InstallationStatus 1), so CrowActivity sets its working graph, which starts the
 * onboarding: the welcome page greets her by name, and Continue opens the contacts step, which asks for the SMS code
 * before it reads the panel's contacts. A JVM of its own (surefire execution signed-in).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class OnboardingFromStartTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val activities = OpenedActivities()

    @Before fun keyStore() = FakeAndroidKeyStore.install()

    @After fun close() = activities.close()

    @Test fun workingInstallationWalksTheOnboarding() {
        assumeTrue("the stand-in server of stubs/ can't be had", standIn())
        val next = screenAfterSignIn(activities, app, "gina@example.com", "Gina-pass-7")
        assertEquals(CrowActivity::class.java.name, next.component!!.className)
        val home = activities.open(CrowActivity::class.java, next)
        // The activity's own host (the working graph), not the dashboard's.
        fun host() = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        fun at() = host().navController.currentDestination?.id
        fun view() = host().childFragmentManager.primaryNavigationFragment?.view

        assertTrue("the welcome page did not open: ${host().navController.currentDestination}", until(60) {
            at() == R.id.onBoardingWelcomeFragment && view()?.findViewById<TextView>(R.id.welcomeText)?.text?.contains("Gina") == true
        })
        view()!!.findViewById<Button>(R.id.continueButton).performClick()
        // The contacts step asks for the SMS code (its dialog, in the working graph) before it reads the panel's contacts.
        assertTrue("Continue did not open the contacts step asking for the SMS code: ${host().navController.currentDestination}", until(20) {
            runCatching { host().navController.getBackStackEntry(R.id.onBoardingContactsFragment) }.isSuccess &&
                at() == R.id.dialogSmsCode && "SmsCode.Screen.Request" in tags(home)
        })
    }
}
