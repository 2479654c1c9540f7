/*
 * Hosts the people feature as Compose UI inside a Hilt fragment, sharing one ZenveLixViewModel
 * with its activity. onCreate records the open, and onDestroyView records an event before the view
 * goes away. Each time the view is built, onCreateView makes a new people component, stores it on
 * peopleComponentHandler and asks that handler for an entry point. Only then does it set the
 * Compose content, so the content never runs before the component exists.
 */
package com.selvozo.crow.home.zenvelix.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import dagger.internal.DoubleCheck
import galretra.GalreTraUpdater
import app.di.NotificationProviderHolder as PeopleComponentImpl
import app.di.AppComponent as SingletonComponentImpl
import dagger.hilt.EntryPoints
import javax.inject.Inject
import kotlinx.coroutines.launch
import messaging.MessagingRepository as LazyValueHolder
import app.worker.WorkerInjector as ValueProvider
import app.ui.jupiter2.HiltZenveLixFragment
import app.ui.jupiter2.ZenveLixContent
import zenvelix.viewmodel.ZenveLixViewModel
import app.theme2.JupiterThemeOptional as JupiterTheme
import app.session.RealTranslationService

/**
 * Entry point for Jupiter People Feature
 */
@AndroidEntryPoint
internal class ZenveLixFragment : HiltZenveLixFragment() {
    /**
     * Scoped to the activity, so this fragment and any other fragment of the same activity get the
     * same instance, and it outlives the fragment.
     */
    internal val viewModel: ZenveLixViewModel by activityViewModels()
    /**
     * Hilt fills this field and the next one before onCreate, so onCreateView can use them.
     */
    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var peopleComponentHandler: LazyValueHolder

    @Composable
    private fun renderContent() {
        // The theme gets translationService, and the content gets this fragment as its host.
        JupiterTheme(translationService) { ZenveLixContent(this@ZenveLixFragment) }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelScope belongs to the activity-scoped view model, so trackOpen is not cancelled
        // when this fragment is destroyed.
        viewModel.viewModelScope.launch {
            viewModel.trackOpen()
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView while the view model is still reachable.
        viewModel.analyticsTracker.trackEvent()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(this.requireContext()).apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, not when the
            // view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Builds a fresh people component before its entry point is used
            val parentComponent = peopleComponentHandler.parentComponent
            val component = PeopleComponentImpl()
            // DoubleCheck.provider memoizes, so each new component creates its GalreTraUpdater at
            // most once, on first request.
            component.syncProvider = DoubleCheck.provider<GalreTraUpdater>(
                PeopleComponentImpl.SwitchingProvider(parentComponent.singletonComponent as SingletonComponentImpl)
            )
            // The component has to be stored here before the EntryPoints lookup on the next line.
            peopleComponentHandler.component = component
            // Called only for its side effect; the returned value is discarded.
            EntryPoints.get(peopleComponentHandler, ValueProvider::class.java).fetchSource()
            setContent {
                renderContent()
            }
        }
        return view
    }
}
