/*
 * Composes content under JupiterThemeOptional and records colours from the theme's scope and from
 * MaterialTheme. themed draws with a set darkTheme flag. The night mode test leaves the flag at
 * its default and sets AppCompat's night mode instead, restoring it in finally. The font test
 * loads two of the family's font resources directly from the application context.
 */
package app.theme2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The theme hands its content the light or the dark palette, as the flag chooses, and draws text in its own font family. */
@RunWith(RobolectricTestRunner::class)
class JupiterThemeTest {

    /**
     * Builds a new activity each call and returns the colours in the order they are read:
     * background primary, foreground primary, Material background. The asserts index by this
     * order.
     */
    private fun themed(dark: Boolean): List<Color> {
        val seen = mutableListOf<Color>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = dark) {
                seen += colors.background.primary
                seen += colors.foreground.primary
                seen += MaterialTheme.colorScheme.background
                // Draws the app name in typography.heading1, so the theme's text style is used
                // during composition.
                Text(stringResource(com.selvozo.crow.R.string.app_name), style = typography.heading1)
            }
        }
        ShadowLooper.idleMainLooper()
        return seen
    }

    @Test fun lightAndDarkPalettes() {
        val light = themed(dark = false)
        assertEquals(Color(0xFFFCFAFA), light[0])
        assertEquals(Color(0xE51D1D1B), light[1])
        // The Material colour scheme's background must equal the theme's own background primary.
        assertEquals(light[0], light[2])

        val dark = themed(dark = true)
        assertEquals(Color(0xFF1F1E1E), dark[0])
        assertEquals(Color(0xE5FFFFFF), dark[1])
        assertEquals(dark[0], dark[2])
    }

    @Test fun nightModeChoosesTheDarkPalette() {
        var seen = Color.Unspecified
        // darkTheme is left to its default here, and the assert expects the dark background, so
        // that default must follow this night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        try {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { JupiterThemeOptional(resourceProvider = null) { seen = colors.background.primary } }
            ShadowLooper.idleMainLooper()
        } finally {
            // The default night mode is process-wide static state. Restoring it in finally keeps
            // it out of later tests, even when building the activity throws.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        assertEquals(Color(0xFF1F1E1E), seen)
    }

    @Test fun fontsOfTheFamilyLoad() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // assertNotNull fails when ResourcesCompat yields no Typeface for the resource.
        assertNotNull(ResourcesCompat.getFont(context, com.selvozo.crow.R.font.jupiter_regular))
        assertNotNull(ResourcesCompat.getFont(context, com.selvozo.crow.R.font.jupiter_semibold_italic))
    }
}
