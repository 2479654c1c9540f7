package com.selvozo.crow.home.settings

import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import com.selvozo.App
import com.selvozo.crow.R
import com.selvozo.crow.dialog.terms.TermsDialog
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.showTile
import com.selvozo.crow.home.HomeSteps.signedInHome
import com.selvozo.crow.home.HomeSteps.tags
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.home.products.automation.RuleScreensSupport.all
import com.selvozo.crow.home.settings.SettingsSteps.confirmSmsCode
import com.selvozo.crow.start.GraphInTest
import com.selvozo.crow.start.GraphInTestSupport.settle
import home.viewmodel.UserViewModel
import home.viewmodel.VideoLaunchEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import result.ApiResult

/**
 * The products overview's video flow (app/daldenix: DaldeNixEventHandler, its TermsResultHandler and
 * DalsaTroResultHandler) from the program's start: signed in as hugo (stubs/data.json: no video recording
 * automation, the updated terms not accepted, his panel Chalet's video consent not given), the dashboard's
 * Video tile opens the updated terms; accepted, the stand-in holds them, and the video consent follows,
 * whose accept (with the SMS code) the stand-in keeps; then the video opens for hugo.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class VideoConsentFromDashboardTest : GraphInTest() {

    @Test fun videoTileAsksTheTermsThenTheConsent() {
        val home = signedInHome(activities, app, "hugo@example.com", "Hugo-pass-8")
        assertTrue("no Video tile on the dashboard: ${tags(home)}", until(60) { showTile(home, "Video.Mini.App") })
        settle(20)
        click(home, "Video.Mini.App")

        fun terms() = home.supportFragmentManager.all().filterIsInstance<TermsDialog>().firstOrNull()?.view
        assertTrue("no terms dialog", until(20) { terms() != null })
        terms()!!.findViewById<CheckBox>(R.id.termsCheckBox).isChecked = true
        terms()!!.findViewById<View>(R.id.acceptButton).performClick()
        assertTrue("the stand-in still asks hugo for the terms", until(30) { termsRequired() == false })

        assertTrue("no consent dialog: ${tags(home)}", until(30) { "DalsaTroDialog.Screen.Accept" in tags(home) })
        click(home, "DalsaTroDialog.Screen.Accept")
        if (until(5) { "SmsCode.Screen.Request" in tags(home) }) confirmSmsCode(home)
        assertTrue("the stand-in holds no video consent", until(30) { consent() == true })

        val video = ViewModelProvider(home)[UserViewModel::class.java]
        assertTrue("the video did not open: ${video.navigation.value}",
            until(20) { video.navigation.value == VideoLaunchEvent.OpenVideo("hugo@example.com") })
    }

    private val component get() = (app as App).generatedComponent() as AppComponent

    /** Whether the stand-in still asks hugo for the updated terms (GetUser, the app's own data source). */
    private fun termsRequired(): Boolean? = runBlocking(Dispatchers.IO) {
        (component.accountDataSourceProvider.get().getUser() as? ApiResult.Success)?.value?.user?.updatedTermsRequired
    }

    /** The video consent of hugo's panel Chalet as the stand-in answers it now (GetPanel). */
    private fun consent(): Boolean? = runBlocking(Dispatchers.IO) {
        (component.panelDataSourceProvider.get().getPanel("01000111") as? ApiResult.Success)?.value?.arcDalsaTro
    }
}
