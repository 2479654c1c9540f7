/*
 * Hosts a Compose screen for a humidity place, wrapping HumidityThemeContent in
 * JupiterThemeOptional with the injected translation service. It shares HumidityViewModel with
 * other destinations of humidity_nav_graph, and its composition is disposed when the fragment's
 * view lifecycle is destroyed.
 */
package com.selvozo.crow.home.products.humidity

import com.selvozo.crow.home.products.humidity.HumidityThemeContent
import app.humidity.PlaceHumidityBase
import app.session.RealTranslationService
import app.theme2.JupiterThemeOptional
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvozo.crow.R
import javax.inject.Inject

class PlaceHumidityFragment : PlaceHumidityBase() {

    @Inject
    lateinit var translationService: RealTranslationService

    internal val viewModel: HumidityViewModel by hiltNavGraphViewModels(R.id.humidity_nav_graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // Tied to viewLifecycleOwner rather than to the fragment, so the composition ends with
            // the view and not only when the fragment itself is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as? ComposeView)?.setContent {
            JupiterThemeOptional(translationService) {
                HumidityThemeContent(this@PlaceHumidityFragment)
            }
        }
    }
}
