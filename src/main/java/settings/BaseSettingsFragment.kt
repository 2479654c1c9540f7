package settings

import app.inject.BaseFlowFragment
import app.prefs.Preferences
import app.resources.ResourceProvider
import app.settings.ui.SettingsUiInjector
import com.selvozo.models.error.ApiError
import com.selvozo.tc.ui.home.settings.SettingsFragment
import javax.inject.Inject

/**
 * Base of the older settings home: the graph injects it through SettingsUiInjector
 * (injectHomeSettings), and it holds what the screen's rows use.
 */
abstract class BaseSettingsFragment(layoutId: Int) : BaseFlowFragment(layoutId) {

    /** Set by the graph with the app's preferences. */
    @Inject
    lateinit var viewModelFactory: Preferences

    val presenter: SettingsPresenter by lazy { SettingsPresenter(this as SettingsFragment) }

    /** The rows' titles come from the screen's translations. */
    val callback: ResourceProvider get() = translationService

    /** Opened from the settings tab the screen has no title bar; opened on its own it has one. */
    fun hasTitleBar(): Boolean = arguments?.getBoolean(ARG_TITLE_BAR) ?: false

    fun showError(error: ApiError) = showApiError(error)

    fun startWithFragment(fragmentType: Class<*>) = BaseFlowFragment.startWithFragment(this, fragmentType)

    override fun injectOnce() {
        if (!injected) {
            injected = true
            (generatedComponent() as SettingsUiInjector).injectHomeSettings(this as SettingsFragment)
        }
    }

    companion object {
        const val ARG_TITLE_BAR = "title_bar"
    }
}
