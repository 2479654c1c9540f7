/*
 * Shows the humidity settings screen in a ComposeView and builds its room and floor summaries from
 * the sections passed in the navigation arguments. A fragment result under
 * "HUMIDITY_ORDERING_CALLBACK" applies the chosen ordering mode to the stored product settings,
 * then reloads the ordering into settingsViewModel.userStateFlow. The composition collects that
 * flow, so each new ordering recomputes the selected-room and selected-floor counts and their
 * labels. The listener is registered in onCreateView, before the view exists, and onViewCreated
 * casts the view returned there to ComposeView.
 */
package com.selvozo.crow.home.products.humidity

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.lanredex.PlaceKeyLabels.getPlaceKeyLabelRes
import app.humidity.HumiditySettingsBase
import app.humidity.HumiditySettingsFragmentArgs
import app.humidity.HumiditySettingsScreen
import app.humidity.HumiditySettingsUiData
import app.live.viewmodel.LiveAppViewModel
import app.live.viewmodel.LiveAppViewModelFactory
import app.live.viewmodel.PanelIndexSettingsUpdate
import app.live.viewmodel.ProductViewModelProviderFactory
import humidity.HumidityOrderStore.Companion.countPlaces
import preferences.LiveAppPreferences
import app.session.RealTranslationService
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import com.selvozo.crow.R
import com.selvozo.models.product.ProductType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject

class HumiditySettingsFragment : HumiditySettingsBase() {

    @Inject
    lateinit var liveAppSettingsViewModelFactory: LiveAppViewModelFactory

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var liveAppPrefs: LiveAppPreferences

    /**
     * Scoped to the humidity_nav_graph back stack entry, so the same instance is shared with other
     * destinations of that graph, such as PlaceHumidityFragment.
     */
    internal val viewModel: HumidityViewModel by hiltNavGraphViewModels(R.id.humidity_nav_graph)
    val navArgs by navArgs<HumiditySettingsFragmentArgs>()
    /**
     * Scoped to this fragment alone, and the factory that builds it is given ProductType.Humidity.
     */
    internal val settingsViewModel: LiveAppViewModel by viewModels {
        ProductViewModelProviderFactory(
            liveAppSettingsViewModelFactory,
            ProductType.Humidity
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Applies the ordering mode chosen on the ordering screen and refreshes the ordering state
        setFragmentResultListener("HUMIDITY_ORDERING_CALLBACK") { _, bundle ->
            val liveAppViewModel = settingsViewModel
            // Bundle.getInt yields 0 when the mode key is absent, so a result without it still
            // produces an update.
            val settingsUpdate = PanelIndexSettingsUpdate(
                bundle.getInt(
                    "HUMIDITY_ORDERING_MODE"
                )
            )
            val preferences = liveAppViewModel.liveAppPrefs
            // The update is applied to the current settings for this product type and saved, and
            // only then emitted on productStateFlow, so collectors see what was persisted.
            val settings = settingsUpdate(preferences.settingsFor(liveAppViewModel.productType))
            preferences.saveSettings(settings)
            liveAppViewModel.productStateFlow.value = settings

            // Reloading the ordering into userStateFlow is what makes the composition below
            // recompute its summaries.
            val ordering = settingsViewModel.featureFlags.loadOrder()
            settingsViewModel.userStateFlow.value = ordering
        }
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).setContent {
            // Collected only while the lifecycle is at least STARTED, and each emission recomposes
            // this block.
            val state by settingsViewModel.userStateFlow.collectAsStateWithLifecycle()

            val sections = navArgs.data.toList()
            val humidityOrderingDTO = state
            val humidityApi = viewModel.humidityApi
            val numberOfRooms = countPlaces(sections)
            // With saved rooms, a place counts only if a saved room matches both its key and its
            // section's key as floorKey; e.g. a saved room k on floor A counts once, even if floor
            // B also has a place k. Without saved rooms the count falls back to countPlaces.
            val numberOfSelectedRooms =
                humidityOrderingDTO?.savedRooms?.let { savedRooms ->
                    sections.sumOf { section ->
                        section.places.count { room ->
                            savedRooms.any { it.key == room.key && it.floorKey == section.key }
                        }
                    }
                } ?: countPlaces(sections)

            val totalRooms = sections.sumOf { it.places.size }

            // For 4 of 4 rooms this shows the all-rooms text, for 1 the single room with its
            // floor, and for 0, 2 or 3 the counted footer; 1 of 1 total takes the single-room
            // branch because of the > 1 guard.
            val roomsMessage = when {
                numberOfSelectedRooms == totalRooms && numberOfSelectedRooms > 1 ->
                    translationService.resolveString(R.string.all_rooms)

                numberOfSelectedRooms == 1 -> {
                    // Takes the first saved room, or the first place of any section when nothing
                    // is saved; with no room the label resource falls back to 0.
                    val room =
                        (humidityOrderingDTO?.savedRooms ?: sections.flatMap { it.places }).firstOrNull()
                    val roomName = room?.key?.let(::getPlaceKeyLabelRes) ?: 0
                    val roomString = translationService.resolveString(roomName)

                    // Finds the section whose key equals the room's floorKey and that holds a
                    // place with the same index, to label the floor in parentheses.
                    val placeKey = sections.firstOrNull { section ->
                        section.places.any {
                            room != null && it.index == room.index && room.floorKey == section.key
                        }
                    }?.key?.let(::getPlaceKeyLabelRes) ?: 0

                    val placeString = translationService.resolveString(placeKey)
                    "$roomString " + "($placeString)"
                }

                else -> {
                    translationService.formatResource(
                        numberOfSelectedRooms,
                        id = R.string.selected_places_footer
                    )
                }
            }

            val numberOfFloors = sections.size
            // Without saved floors every section counts as selected; otherwise only sections whose
            // key appears among the saved floors count.
            val numberOfSelectedFloors =
                humidityOrderingDTO?.savedFloors?.let { savedPlaces ->
                    sections.count { section ->
                        savedPlaces.any { it.key == section.key }
                    }
                } ?: sections.size

            val floorsMessage = when {
                numberOfSelectedFloors == sections.size && numberOfSelectedFloors > 1 -> {
                    translationService.resolveString(R.string.all_floors)
                }

                numberOfSelectedFloors == 1 -> {
                    val floor =
                        (humidityOrderingDTO?.savedFloors
                            ?: sections).firstOrNull()
                    val floorString = floor?.key?.let(::getPlaceKeyLabelRes) ?: 0
                    translationService.resolveString(
                        floorString
                    )
                }

                else -> {
                    translationService.formatResource(
                        numberOfSelectedFloors,
                        id = R.string.selected_floors_footer
                    )
                }
            }

            // The three actions are built around this fragment instance, and the screen gets the
            // raw ordering state alongside the derived summaries.
            HumiditySettingsScreen(
                resources = translationService,
                liveAppPreferences = liveAppPrefs,
                data = HumiditySettingsUiData(
                    roomCount = numberOfRooms,
                    roomDescription = roomsMessage,
                    floorCount = numberOfFloors,
                    floorDescription = floorsMessage,

                    ),
                humidityOrderingDTO = state,
                toggleState = SettingsToggleAction(this@HumiditySettingsFragment),
                clearOrdering = ClearOrderingAction(this@HumiditySettingsFragment),
                onSelectOrderingType = ApplyOrderTypeAction(this@HumiditySettingsFragment)
            )
        }
    }
}
