package eventhistory

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.valdelix.ValdelixViewModel
import com.selvozo.tc.databinding.HistoryBinding

/**
 * Pull-to-refresh of the older history: the spinner stops at once and the panel is fetched again;
 * the history's view model reloads its events when the panel status that comes back changes.
 */
class HistoryRefreshListener(
    private val binding: HistoryBinding,
    private val fragment: Fragment,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.swipeRefresh.isRefreshing = false
        ViewModelProvider(fragment.requireActivity())[ValdelixViewModel::class.java].fetchPanel(true)
    }
}
