/*
 * Builds a LiveData list of items by combining the panel's products, door and window state, panel
 * status, a refresh counter and a live-app flag. Products reload for each panel result. Door and
 * window data is refetched for each panel status that has a non-blank status time or is a failure.
 * Creating the model registers a preferences listener, which onCleared removes, and runs a
 * one-time temperature alert check.
 */
package app.daldenix

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.selvozo.data.dto.DoorsAndWindowsRequestDto
import com.selvozo.models.Login
import com.selvozo.models.PanelStatus
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.HouseEntrances
import com.selvozo.models.lanredex.getMagnets
import com.selvozo.models.product.ProductType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import preferences.DemoPreferences as FeatureFlags
import preferences.LiveAppPreferences
import app.repository.GetProductsAction
import app.repository.PanelService
import result.ApiResult
import app.temperaturealert.GetTemperatureAlertsUseCase

class ProductsViewModel(
	private val panelRepository: PanelService,
	val liveAppPreferences: LiveAppPreferences,
	private val entrancesRepository: GetTemperatureAlertsUseCase,
	private val login: Login,
	private val notificationSettings: FeatureFlags
) : ViewModel() {
	lateinit var panelStatusState: SharedFlow<ApiResult<ApiError, PanelStatus>>

	private val panelStatusFlow = panelRepository.dataSource.panelStatus

	private val mutableLiveAppMode = MutableStateFlow(false)

	/**
	 * mapLatest cancels a products load that is still running when a newer panel result arrives,
	 * and a failed panel result gives an empty list.
	 */
	private val productsFlow =
		panelRepository.dataSource.panelFlow.mapLatest { result ->
			when (result) {
				is ApiResult.Failure -> listOf()
				is ApiResult.Success -> GetProductsAction(panelRepository, result.value.panelId)()
			}
		}

	/**
	 * Live-app preferences are read directly inside the combine rather than through a flow, so
	 * changing this value is what makes the items pick up new preference values.
	 */
	val refreshCounter = MutableStateFlow(0)

	/**
	 * combine emits only after every source has a value. stateIn seeds the door and window branch
	 * with an empty HouseEntrances success so items can appear before the first fetch, and it
	 * stops sharing five seconds after the last observer leaves.
	 */
	val productsJob: LiveData<List<MiniAppItemModel>> =
		combine(
			productsFlow,
			panelStatusFlow.filter { response ->
				when (response) {
					is ApiResult.Success -> response.value.statusTime?.isNotBlank() == true
					is ApiResult.Failure -> true
				}
			}.mapLatest {
				val panelId = panelRepository.dataSource.panelsFlow.first()
				panelRepository.activationApi.getDoorsAndWindows(DoorsAndWindowsRequestDto(panelId))
			}.stateIn(
				viewModelScope,
				SharingStarted.WhileSubscribed(5_000),
				ApiResult.Success(HouseEntrances())
			),
			panelStatusFlow,
			refreshCounter,
			mutableLiveAppMode
		) { products, devices, panelStatus, _, liveAppMode ->
			// the counter value itself is unused, it only forces a recomputation
			products.toMutableList().map { product ->
				val openedDoorsCount: Int =
					if (product.type is ProductType.Magnets) {
						// For example, three magnets with two not closed give 2, and a failed
						// device result gives 0.
						val openedDoors =
							(devices as? ApiResult.Success)?.let { deviceState ->
								getMagnets(deviceState.value).count { device ->
									!device.closed
								}
							} ?: 0

						val isPanelIsArmedOrPartiallyArmed =
							(panelStatus as? ApiResult.Success)?.let { panelStatus ->
								panelStatus.value.isTotalOrPartialArmed()
							} ?: false
						// A disarmed panel, or a failed panel status, gives no warnings even when
						// doors are open.
						if (isPanelIsArmedOrPartiallyArmed) openedDoors else 0
					} else {
						0
					}

				// liveAppMode is the stored preference for each product type. showWarningBadge
				// uses the flag set by the alert check and applies only to temperature products.
				MiniAppItemModel(
					product = product,
					numberOfWarnings = openedDoorsCount,
					liveAppMode = liveAppPreferences.settingsFor(product.type).liveAppMode,
					showWarningBadge =
					liveAppMode && product.type is ProductType.Temperature
				)
			}
		}.asLiveData()

	/**
	 * Kept in a field because the same instance must be passed to unregister in onCleared.
	 */
	private val preferenceListener = CounterUpdateListener(this)

	init {
		refreshCounter.update { it + 1 }
		liveAppPreferences.sharedPreferences().apply {
			registerOnSharedPreferenceChangeListener(preferenceListener)
		}
		viewModelScope.launch {
			// The check is skipped unless the login has temperature notifications or demo mode is
			// on. It is also skipped when temperature live-app mode is already on, which leaves
			// the flag false.
			if (!login.hasTemperatureNotifications() && !notificationSettings.isDemoMode())
				return@launch

			if (liveAppPreferences.settingsFor(ProductType.Temperature).liveAppMode)
				return@launch

			 val liveAppModeStatus =
				 entrancesRepository(null).let { result ->
					 when (result) {
						 is ApiResult.Success -> entrancesRepository.getHasActiveAlert(
							 result.value
						 )

						 is ApiResult.Failure -> false
					 }
				 }
			mutableLiveAppMode.value = liveAppModeStatus
		}
	}

	override fun onCleared() {
		liveAppPreferences.sharedPreferences()
			.unregisterOnSharedPreferenceChangeListener(preferenceListener)
	}
}
