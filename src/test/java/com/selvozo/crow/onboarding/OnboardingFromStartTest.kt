package com.selvozo.crow.onboarding

import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.selvozo.crow.dialog.smscode.SmsCodeDialog
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.zenvelix.PeopleWalkSupport.find
import com.selvozo.crow.onboarding.completed.OnBoardingCompletedFragment
import com.selvozo.crow.onboarding.contacts.add.OnBoardingAddContactDialogFragment
import com.selvozo.crow.onboarding.contacts.list.OnBoardingContactsFragment
import com.selvozo.crow.start.GraphInTest
import onboarding.completed.OnBoardingCompletedViewModel
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.R
import androidx.navigation.fragment.NavHostFragment
import com.selvozo.crow.home.HomeSteps.tags
import com.selvozo.crow.home.HomeSteps.screenAfterSignIn
import com.selvozo.crow.home.HomeSteps.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The onboarding from the program's start: gina (stubs/data.json) signs in; her panel Villa is not legacy and its
 * installation is being worked on (InstallationStatus 1), so CrowActivity sets its working graph, which starts the
 * onboarding: the welcome page greets her by name, and Continue opens the contacts step, which asks for the SMS code
 * before it reads the panel's contacts: one neighbour and no resident, so Next waits (a message asks for one) until a resident is added (the
 * add sheet, saved with the SMS code; the list confirms and reads the contacts again with a new code). Next opens the
 * directions, whose button opens the security question; saved with the SMS code, the completed page opens, and its
 * button asks for the panel's installation status again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class OnboardingFromStartTest : GraphInTest() {

    @Test fun workingInstallationWalksTheOnboarding() {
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

        // The code the stand-in sent gina (stubs/data.json); it is stored, and the later SMS code dialogs hand it on.
        click(home, "SmsCode.Screen.Request")
        assertTrue(until(10) { "SmsCode.Screen.CodeField0" in tags(home) })
        find<SmsCodeDialog>(home)!!.viewModel.appendDigit("615243")
        fun contacts() = host().childFragmentManager.fragments.filterIsInstance<OnBoardingContactsFragment>().single()
        assertTrue("the contacts were not read", until(20) { contacts().contactsViewModel.contacts.value?.count == 1 })
        assertFalse("Next without a resident", contacts().binding.navInclude.next.isEnabled)
        assertTrue("no message of the missing resident: ${contacts().binding.error.text}", until(10) {
            contacts().binding.error.isShown && contacts().binding.error.text.toString() == "Permanent residents needed: at least 1."
        })
        assertEquals("Add contact", contacts().binding.addButton.text.toString())
        contacts().binding.addButton.performClick()
        assertTrue("no add sheet", until(10) { find<OnBoardingAddContactDialogFragment>(home)?.view != null })
        val sheet = find<OnBoardingAddContactDialogFragment>(home)!!.requireView()
        sheet.findViewById<TextInputLayout>(R.id.name).editText!!.setText("Kari")
        sheet.findViewById<TextInputLayout>(R.id.surname).editText!!.setText("Holm")
        val mobile = sheet.findViewById<TextInputLayout>(R.id.mobileNumber)
        assertTrue("no country prefix", until(10) { mobile.prefixText == "+47" })
        mobile.editText!!.setText("91234567")
        sheet.findViewById<Button>(R.id.addButton).performClick()
        assertTrue("the resident added did not enable Next", until(20) {
            contacts().contactsViewModel.contacts.value?.count == 2 && contacts().binding.navInclude.next.isEnabled
        })

        contacts().binding.navInclude.next.performClick()
        assertTrue("Next opened no directions", until(10) { at() == R.id.onBoardingNavigationFragment && view() != null })
        view()!!.findViewById<Button>(R.id.primaryButton).performClick()
        assertTrue("the directions' button opened no security question", until(10) {
            at() == R.id.onBoardingSecurityQuestionFragment && view() != null
        })
        view()!!.findViewById<TextInputLayout>(R.id.question).editText!!.setText("Name of my first dog")
        view()!!.findViewById<TextInputLayout>(R.id.answer).editText!!.setText("Rex")
        view()!!.findViewById<Button>(R.id.nextButton).performClick()
        assertTrue("the saved security question opened no completed page: ${host().navController.currentDestination}", until(20) {
            at() == R.id.congratulations && view() != null
        })
        val completed = ViewModelProvider(host().childFragmentManager.primaryNavigationFragment as OnBoardingCompletedFragment)[OnBoardingCompletedViewModel::class.java]
        assertFalse(completed.isPanelWorking.value!!)
        view()!!.findViewById<Button>(R.id.checkStatusButton).performClick()
        assertTrue("the completed page's button read no installation status", until(20) { completed.isPanelWorking.value == true })
    }
}
