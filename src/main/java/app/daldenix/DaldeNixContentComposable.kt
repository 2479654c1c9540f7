package app.daldenix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.allefen.AlleFenViewModel
import com.selvozo.crow.home.HomeStatus
import homescreen.HomeViewModel
import app.ui.support.DebounceInvoker

@Composable
internal fun DaldeNixContentComposable(
  panelStatus: HomeStatus
  , homeViewModel: HomeViewModel
  , alleFenViewModel: AlleFenViewModel
  , onShowAdapterChanged: DebounceInvoker
  , v3Selection: List<MiniAppItemModel>
  , modifier: Modifier = Modifier) {

  // The products of an active panel as mini apps; a panel not yet installed has none to open.
  if (panelStatus == HomeStatus.ACTIVE) MiniAppGrid(v3Selection, onShowAdapterChanged, modifier)
}
