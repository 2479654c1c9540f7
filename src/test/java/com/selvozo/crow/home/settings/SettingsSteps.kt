package com.selvozo.crow.home.settings

import android.app.Application
import androidx.fragment.app.Fragment
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.dialog.smscode.SmsCodeDialog
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.showTile
import com.selvozo.crow.home.HomeSteps.signedInHome
import com.selvozo.crow.home.HomeSteps.tags
import com.selvozo.crow.home.HomeSteps.texts
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTestSupport.settle
import com.selvozo.crow.start.OpenedActivities
import org.junit.Assert.assertTrue

/** The steps that the settings tests open their pages with. */
internal object SettingsSteps {

    /** Anna signed in from the start, the dashboard's Settings tile tapped: the settings home. */
    fun signedInSettings(activities: OpenedActivities, app: Application): CrowActivity {
        val home = signedInHome(activities, app)
        assertTrue("no Settings tile on the dashboard: ${tags(home)}", until(60) { showTile(home, "Settings.Mini.App") })
        settle(20)
        click(home, "Settings.Mini.App")
        assertTrue("the tile opened no settings: ${texts(home)}", until(30) { "Settings.Screen" in tags(home) })
        return home
    }

    /** The SMS code dialog that a page asks for: a code requested and anna's code (stubs/data.json) typed. */
    fun confirmSmsCode(home: CrowActivity) {
        assertTrue("no SMS code asked: ${tags(home)}", until(20) { "SmsCode.Screen.Request" in tags(home) })
        click(home, "SmsCode.Screen.Request")
        fun dialog(fragments: List<Fragment>): SmsCodeDialog? =
            fragments.firstNotNullOfOrNull { it as? SmsCodeDialog ?: dialog(it.childFragmentManager.fragments) }
        until(3) { false }
        dialog(home.supportFragmentManager.fragments)!!.viewModel.appendDigit("482915")
    }
}
