package app.daldenix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.crow.home.daldenix.demoBanner
import home.viewmodel.HomeViewModel
import app.attrs.FeatureFlags
import app.screens.ActiveScreen

@Composable
internal fun DaldeNixContentComposable(
  state: ActiveScreen
  , config: FeatureFlags
  , actions: HomeViewModel
  , modifier: Modifier) {

  // Passes every argument straight to demoBanner without adding state or layout.
  demoBanner(state, config, actions, modifier)
}
