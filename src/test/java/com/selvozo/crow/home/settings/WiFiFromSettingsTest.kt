package com.selvozo.crow.home.settings

import android.view.View
import android.view.Window
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import com.selvozo.crow.settings.model.AccentOption
import homescreen.HomeViewModel
import kotlinx.coroutines.flow.first
import app.di.AppComponent
import com.selvozo.App
import com.selvozo.crow.start.GraphInTest
import com.selvozo.models.Panel
import com.selvozo.crow.dialog.terms.TermsDialog
import com.selvozo.crow.home.products.automation.RuleScreensSupport.all
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import result.ApiResult
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.clickText
import com.selvozo.crow.home.HomeSteps.tagged
import com.selvozo.crow.home.HomeSteps.tags
import com.selvozo.crow.home.HomeSteps.texts
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.home.settings.SettingsSteps.confirmSmsCode
import com.selvozo.crow.home.settings.SettingsSteps.signedInSettings
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem

/**
 * The panel's Wi-Fi from the program's start: signed in as anna, the settings home's Wi-Fi entry asks
 * for the SMS code, then the overview shows the panel's network (the stand-in's Home WiFi); disconnect
 * (confirmed, the disconnecting loader) leaves it not connected, and the form to add a network
 * manually shows the connect error for a wrong password (refused by the stand-in) and connects it to another
 * one (the connecting loader), which the overview then shows; back on
 * the settings home, the property settings' video privacy gives the video consent (the updated terms first,
 * then the consent dialog's accept with the SMS code) and quick arm's switch turns it off, both read back
 * on the stand-in; then the appearance page's accent is kept (the home's accent reads it) and its dark theme
 * is saved and the app turns dark.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class WiFiFromSettingsTest : GraphInTest() {

    @Test fun overviewDisconnectAndAddManually() {
        val home = signedInSettings(activities, app)
        assertTrue("no Wi-Fi entry: ${tags(home)}", until(30) { "Settings.Screen.Options.WiFi" in tags(home) })

        click(home, "Settings.Screen.Options.WiFi")
        confirmSmsCode(home)
        assertTrue("no Wi-Fi overview with the panel's network: ${texts(home)}",
            until(30) { "WiFiOverview" in tags(home) && "Home WiFi" in texts(home) })

        // Disconnect, confirmed: the loader runs and the overview reads the panel's Wi-Fi again.
        assertTrue("no disconnect: ${tags(home)}", until(10) { "WiFiOverview.Disconnect" in tags(home) })
        click(home, "WiFiOverview.Disconnect")
        assertTrue("no disconnect warning: ${texts(home)}", until(10) { "Disconnect from the network?" in texts(home) })
        clickText(home, "Disconnect")
        assertTrue("still connected after the disconnect: ${texts(home)}",
            until(90) { "WiFiOverview" in tags(home) && "Home WiFi" !in texts(home) && "WiFiOverview.Disconnect" !in tags(home) })

        // Add a network manually: the form's Done connects the panel through the connecting loader.
        clickText(home, "Add network manually")
        assertTrue("no form to add a network: ${tags(home)}", until(20) { "WiFiAddManually.Ssid" in tags(home) })
        // A wrong password for the panel's Home WiFi: the stand-in refuses it, the form stays and shows why.
        tagged(home, "WiFiAddManually.Ssid")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Home WiFi"))
        until(1) { false }
        tagged(home, "WiFiAddManually.Password")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("wrong-pass"))
        until(2) { false }
        home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_done))
        assertTrue("no connect error on the form: ${texts(home)}", until(60) {
            "WiFiAddManually.Ssid" in tags(home) && app.getString(R.string.wifi_connect_failed_message) in texts(home)
        })
        tagged(home, "WiFiAddManually.Ssid")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Neighbour"))
        until(1) { false }
        tagged(home, "WiFiAddManually.Password")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("secret"))
        until(2) { false }
        home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_done))
        // The connecting loader runs ConnectToWifi and asks the overview to read the Wi-Fi again; the form then closes
        // (not always: see README, then back closes it), and the overview shows the new network connected.
        fun connected() = "WiFiOverview" in tags(home) && "Neighbour" in texts(home)
        if (!until(60) { connected() } && "WiFiAddManually.Ssid" in tags(home)) home.onBackPressedDispatcher.onBackPressed()
        assertTrue("the overview shows no new network: ${texts(home)}", until(60) { connected() })

        // Back on the settings home, the appearance page's dark theme is saved and the app turns to it (night mode, the start's collector).
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue("back left no settings home: ${tags(home)}", until(30) { "Settings.Screen.Options.Appearance" in tags(home) })

        // Video privacy: the property settings' entry, its consent button asks for the updated terms first (anna has not
        // accepted them), then the consent dialog's accept is saved on the stand-in (with the code stored above).
        click(home, "Settings.Screen.Options.Alarm")
        assertTrue("no video privacy entry: ${tags(home)}", until(30) { "Settings.Property.Options.DalsaTro" in tags(home) })
        click(home, "Settings.Property.Options.DalsaTro")
        assertTrue("no video privacy page: ${tags(home)}", until(30) { "DalsaTro.Screen.ConsentButton" in tags(home) })
        until(2) { false }
        click(home, "DalsaTro.Screen.ConsentButton")
        fun terms() = home.supportFragmentManager.all().filterIsInstance<TermsDialog>().firstOrNull()?.view
        assertTrue("no terms dialog", until(20) { terms() != null })
        terms()!!.findViewById<CheckBox>(R.id.termsCheckBox).isChecked = true
        terms()!!.findViewById<View>(R.id.acceptButton).performClick()
        assertTrue("no consent dialog: ${tags(home)}", until(30) { "DalsaTroDialog.Screen.Accept" in tags(home) })
        click(home, "DalsaTroDialog.Screen.Accept")
        if (until(5) { "SmsCode.Screen.Request" in tags(home) }) confirmSmsCode(home)
        assertTrue("the stand-in holds no video consent", until(30) { storedPanel()?.arcDalsaTro == true })
        home.onBackPressedDispatcher.onBackPressed()

        // Quick arm (the property settings' feature setting): its switch turns it off on the stand-in.
        assertTrue("no quick arm entry: ${tags(home)}", until(30) { "Settings.Property.Options.BrameNia" in tags(home) })
        click(home, "Settings.Property.Options.BrameNia")
        assertTrue("no quick arm switch: ${tags(home)}", until(30) { "BrameNia.Screen.BrameNiaToggle" in tags(home) })
        until(2) { false }
        click(home, "BrameNia.Screen.BrameNiaToggle")
        assertTrue("the stand-in still arms quickly", until(30) { storedPanel()?.brameNiaEnabled == false })
        home.onBackPressedDispatcher.onBackPressed()
        until(2) { false }
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue("back left no settings home: ${tags(home)}", until(30) { "Settings.Screen.Options.Appearance" in tags(home) })
        click(home, "Settings.Screen.Options.Appearance")
        assertTrue("no theme picker: ${tags(home)}", until(30) { "Theme.Screen.Option.Dark" in tags(home) })
        // The accent picked (Green) is what the home's accent flow, over the same settings store, gives then.
        click(home, "Accent.Screen.Option.GREEN")
        val homeModel = ViewModelProvider(home)[HomeViewModel::class.java]
        assertTrue("the accent was not kept", until(10) { runBlocking { homeModel.accentOption.first() } == AccentOption.GREEN })
        click(home, "Theme.Screen.Option.Dark")
        assertTrue("the app did not turn dark", until(20) { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES })
    }

    /** Anna's panel Home as the stand-in answers it now (GetPanel, through the app's own data source). */
    private fun storedPanel(): Panel? = runBlocking(Dispatchers.IO) {
        val panel = ((app as App).generatedComponent() as AppComponent).panelDataSourceProvider.get().getPanel("01000101")
        (panel as? ApiResult.Success)?.value
    }
}
