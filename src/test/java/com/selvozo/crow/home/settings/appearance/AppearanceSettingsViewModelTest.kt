/*
 * Backs the appearance settings with a real preferences DataStore stored in a file under the
 * Robolectric application's files directory. One AppearanceRepository is shared by the get and set
 * use cases for both theme and accent, and by the view model, so a value the view model writes is
 * the value the get use cases read back. The test first checks the defaults on the empty store. It
 * then sends one action per setting, waits for each write to appear, and checks both stored values
 * at the end.
 */
package com.selvozo.crow.home.settings.appearance

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import org.robolectric.RuntimeEnvironment
import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.crow.settings.model.ThemeOption
import data.settings.appearance.AppearanceSettingsDataSource
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import usecases.AppearanceRepository
import usecases.GetAccentUseCase
import usecases.GetThemeUseCase
import usecases.SetAccentUseCase
import usecases.SetThemeUseCase

/** Appearance settings: the stored theme and accent are read, and a choice made on screen is saved. */
@RunWith(RobolectricTestRunner::class)
class AppearanceSettingsViewModelTest {

    @Test
    fun themeAndAccentAreReadAndChanged() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.filesDir, "appearance_test.preferences_pb")
        val repository = AppearanceRepository(
            AppearanceSettingsDataSource(PreferenceDataStoreFactory.create { file })
        )
        // The get use cases are kept in variables because the test calls them directly as well as
        // passing them to the view model.
        val getTheme = GetThemeUseCase(repository)
        val getAccent = GetAccentUseCase(repository)
        val viewModel = AppearanceSettingsViewModel(
            SetThemeUseCase(repository), getTheme, SetAccentUseCase(repository), getAccent
        )

        // Nothing stored yet: the defaults.
        assertEquals(ThemeOption.AUTO, runBlocking { getTheme().first() })
        assertEquals(AccentOption.BLACK, runBlocking { getAccent().first() })

        viewModel.actions(AppearanceAction.ChangeAppearance(ThemeOption.DARK))
        // The action returns before the DataStore write finishes, so the test polls the getter
        // until DARK is stored before sending the next action.
        awaitUntil { runBlocking { getTheme().first() } == ThemeOption.DARK }
        viewModel.actions(AppearanceAction.ChangeAccent(AccentOption.GREEN))
        awaitUntil { runBlocking { getAccent().first() } == AccentOption.GREEN }

        // If either wait ran out of time, these assertions are the ones that report it.
        assertEquals(ThemeOption.DARK, runBlocking { getTheme().first() })
        assertEquals(AccentOption.GREEN, runBlocking { getAccent().first() })
    }

    /**
     * Checks the condition before each round and stops once it holds or 5,000 ms have passed. Each
     * round drains the main looper's queued tasks and sleeps 20 ms, which gives roughly 250 rounds
     * at most. It returns quietly on timeout and leaves the failure to the caller's assertions.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
