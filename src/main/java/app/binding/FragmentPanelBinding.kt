package app.binding

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.selvozo.tc.R
import com.selvozo.tc.ui.home.TopBar

/**
 * View binding of R.layout.fragment_panel, the older panel screen's frame: the toolbar, the panel top bar (the
 * account button and the panel switcher), the server button, the loader and the panel's navigation host.
 */
class FragmentPanelBinding private constructor(
    @JvmField val container: ConstraintLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val topBar: TopBar,
    @JvmField val btnServer: Button,
    @JvmField val panelNavHostFragment: FragmentContainerView,
    @JvmField val panelLoader: View,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = container

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentPanelBinding {
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentPanelBinding(
                rootView as ConstraintLayout,
                required(R.id.toolbar),
                required(R.id.topBar),
                required(R.id.btnServer),
                required(R.id.panel_nav_host_fragment),
                required(R.id.panelLoader),
            )
        }
    }
}
