/*
 * Shows a top-anchored dialog with a Compose panel switcher. In onViewCreated, each panelList
 * emission from the activity-scoped HomeViewModel is written into the fragment's own
 * TelmeTixViewModel state. The Compose content collects panelsState and hands it to showSwitcher.
 * Picking an item that has a panelId calls changePanel on the shared model and then closes the
 * dialog.
 */
package com.selvozo.crow.home.propertypanel.telmetix

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.compose.ui.Modifier
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.telmetix.hilt.HiltTelmeTixFragment
import app.telmetix.hilt.TelmeTixItemModel
import app.telmetix.hilt.TelmeTixViewModel
import app.telmetix.hilt.showSwitcher
import com.selvozo.crow.R
import dagger.hilt.android.AndroidEntryPoint
import homescreen.HomeViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import language.LanguageUtil
import app.theme2.JupiterThemeOptional as JupiterTheme
import app.session.RealTranslationService

@AndroidEntryPoint
class TelmeTixFragment : HiltTelmeTixFragment() {

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var analytics: LanguageUtil

    /**
     * activityViewModels shares this HomeViewModel with the host activity, so changePanel acts
     * beyond the dialog, while viewModels keeps panelsViewModel scoped to this fragment.
     */
    private val switcherViewModel: HomeViewModel by activityViewModels()
    private val panelsViewModel: TelmeTixViewModel by viewModels()

    override fun getTheme() = R.style.TelmeTixDialogStyle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Dispose of the Composition when the fragment's lifecycle is destroyed
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle)
                )
                JupiterTheme(translationService) {
                    // collectAsState starts from an empty list, so the switcher first renders with
                    // no items until panelsState emits.
                    val uiState by panelsViewModel.panelsState.asFlow().collectAsState(emptyList())
                    showSwitcher(
                        uiState.toPersistentList(),
                        { this@TelmeTixFragment.dismiss() },
                        ::onSwitch,
                        Modifier
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The window is null until the dialog exists, so these calls are skipped then; otherwise
        // it spans full width, wraps its height and sits at the top.
        dialog?.window?.run {
            setLayout(MATCH_PARENT, WRAP_CONTENT)
            setGravity(Gravity.TOP)
        }

        // Observing with viewLifecycleOwner ties the subscription to the view's lifetime; each
        // emission replaces the state value rather than merging into it.
        switcherViewModel
            .panelList.asLiveData()
            .observe(viewLifecycleOwner) { panelsViewModel.state.value = it }
    }

    private fun onSwitch(item: TelmeTixItemModel) {
        // Items whose panelId is null are ignored, and the dialog stays open.
        item.panel.panelId?.let { panelId ->
            switcherViewModel.changePanel(panelId)
            dismiss()
        }
    }
}
