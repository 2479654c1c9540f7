/*
 * Shows the property settings screen in a Compose view, inside the app theme built from the
 * injected translation service and branding. The view model is scoped to the activity, so
 * fragments of the same activity share one instance.
 */
package com.selvozo.crow.home.settings.property

import app.theme2.JupiterThemeWithDefaults
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.branding.Branding
import com.selvozo.crow.R
import com.selvozo.crow.databinding.EmptyComposeFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.settings.panel.HiltPropertySettingsFragment
import app.hilt.SettingsViewModel
import app.session.RealTranslationService
import viewbinding.viewBinding

@AndroidEntryPoint
class PropertySettingsFragment : HiltPropertySettingsFragment(R.layout.empty_compose_fragment) {
    private val binding by viewBinding(EmptyComposeFragmentBinding::bind)

    /**
     * activityViewModels ties this instance to the host activity instead of to this fragment.
     */
    val viewModel: SettingsViewModel by activityViewModels()

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var branding: Branding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            binding.composeView.apply {
                setContent {
                    val translationService1 = translationService
                    val collectedBranding = branding
                    JupiterThemeWithDefaults(resourceProvider = translationService1, branding = collectedBranding) {
                        // The theme content is built from this fragment and invoked as a function
                        // inside the JupiterThemeWithDefaults scope.
                        PropertySettingsTheme(this@PropertySettingsFragment).invoke()
                    }
                }
            }
        }
    }
}
