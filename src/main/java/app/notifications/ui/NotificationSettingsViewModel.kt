/*
 * Holds the notification settings screen state: each panel update and each SettingsAction emitted
 * on action triggers a fetch of that panel's notification settings. The fetched settings are
 * combined with the pending selection, the loading flag and the event types ruled out by the panel
 * or login. buildChannelSettings turns these into one item list per channel, exposed through
 * state, pushSettings and emailSettings. Fetch failures go out through errorChannel and errors.
 */
package app.notifications.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.selvozo.crow.home.settings.notifications.NotificationChannel
import com.selvozo.crow.home.settings.notifications.NotificationEventType
import com.selvozo.data.dto.settings.NotificationSettingsDto
import com.selvozo.data.settings.model.ChannelSettingDto
import com.selvozo.models.Login
import com.selvozo.models.error.ApiError
import app.flow.nonNullValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import app.repository.PanelService
import app.repository.SettingsRepository
import result.ApiResult

class NotificationSettingsViewModel(
	val api: SettingsRepository,
	private val login: Login,
	panelRepository: PanelService
) : ViewModel() {

	val panelState = panelRepository.dataSource.panelFlow

	private val pushSettingsSource = this.panelState.nonNullValues()

	/**
	 * Every non-null panel emission becomes a MessageAction for that panel, so a panel update
	 * reloads its settings.
	 */
	private val refreshChannelFlow: Flow<SettingsAction> =
		this.pushSettingsSource.map { SettingsAction.MessageAction(it.panelId) }

	/**
	 * Whether the system lets the app notify; the fragment sets it on every resume.
	 */
	val notificationsEnabled = MutableStateFlow(true)

	private val isSaving = MutableStateFlow(false)
	/**
	 * With no replay or buffer, an error emitted while nothing collects is dropped; errors
	 * collects only while its LiveData is observed.
	 */
	val errorChannel = MutableSharedFlow<ApiError>()
	val errors: LiveData<ApiError> = errorChannel.asLiveData()
	val action = MutableSharedFlow<SettingsAction>()
	/**
	 * Settings whose change is pending; their items are shown as loading until their reload
	 * removes them.
	 */
	val selectedEvents = MutableStateFlow<Set<NotificationSetting>>(emptySet())
	private val isLoading = MutableStateFlow(false)


	fun buildChannelSettings(
		channelName: String,
		allSettings: List<ChannelSettingDto>,
		selected: Set<NotificationSetting>,
		loading: Boolean,
		disabledEvents: Set<NotificationEventType>
	): List<NotificationSettingItemModel> {
		// A channel absent from the response yields no items.
		val channel = allSettings.firstOrNull { it.channel == channelName } ?: return emptyList()
		return channel.events
			.mapNotNull { event ->
				val apiEvent = event.eventType
				// The event's enabled value becomes the item's checked state.
				val eventId = event.enabled
				val domainChannel = NotificationChannel.entries.firstOrNull { it.apiValue == channelName }
				val domainEvent = apiEvent?.let { e -> NotificationEventType.entries.firstOrNull { it.apiValue == e } }
				// Events whose channel or event type matches no known apiValue are dropped by
				// mapNotNull.
				val setting = if (domainChannel != null && domainEvent != null) {
					NotificationSetting(domainChannel, domainEvent)
				} else {
					null
				}
				setting?.let {
					// While loading, every item is shown loading whatever the current selection.
					val shouldEnable = selected.contains(it) || loading
					NotificationSettingItemModel(it, eventId, isLoading = shouldEnable)
				}
			}
			.filterNot { it.setting.eventType in disabledEvents }
			.toMutableList()
			.apply {
				// When the login has temperature notifications, push always gets a Climate item,
				// unchecked if the server sent none; for example, a push list of only Lock becomes
				// Lock plus an unchecked Climate.
				if (login.hasTemperatureNotifications()) {
					if (isNotEmpty() && any { it.setting.eventType == NotificationEventType.Climate }) {
						// no-op, already has one
					} else if(channelName == "push") {
						add(
							NotificationSettingItemModel(
								setting = NotificationSetting(NotificationChannel.Push, NotificationEventType.Climate),
								isChecked = false,
								isLoading = false
							)
						)
					}
				}
			}
	}

	// Reloads the settings for every panel update and every action; failures go to the error channel.
	private val settingsFlow: Flow<List<ChannelSettingDto>> =
		merge(refreshChannelFlow, this.action)
			.map { a ->
				applyEventSelection(a, true)
				// The loading flag or selection is set around the fetch, so a MessageAction shows
				// loading only while getNotifications suspends.
				val dto = NotificationSettingsDto(a.panelId)
				val result = api.settingsApi.getNotifications(dto)
				applyEventSelection(a, false)
				return@map result
			}
			.onEach { result ->
				if (result is ApiResult.Failure) {
					// Failures reach the error channel and are then filtered out by nonNullValues,
					// so state keeps its last lists.
					errorChannel.emit(result.error)
				}
			}.nonNullValues()

	/**
	 * Lock is hidden when the panel has no locks, and Climate when the login lacks temperature
	 * notifications; a failed panel result hides nothing.
	 */
	private val eventTypesFlow: Flow<Set<NotificationEventType>> =
		this.panelState.map { result ->
			when (result) {
				is ApiResult.Failure -> emptySet()
				is ApiResult.Success -> {
					setOfNotNull(
						NotificationEventType.Lock.takeIf {
							!result.value.hasLocks()
						},
						NotificationEventType.Climate.takeIf {
							!login.hasTemperatureNotifications()
						},
					)
				}

			}
		}

	/**
	 * combine waits for every source to emit once, so EMPTY is shown until the first fetch
	 * succeeds. The flows it reads are declared above it because property initializers run in
	 * order.
	 */
	val state: LiveData<NotificationSettingsModel> =
		combine(
			settingsFlow,
			selectedEvents,
			isLoading,
			eventTypesFlow
		) { remote: List<ChannelSettingDto>,
				settings: Set<NotificationSetting>,
				loading: Boolean,
				disabled: Set<NotificationEventType> ->
			return@combine NotificationSettingsModel(
				push = buildChannelSettings("push", remote, settings, loading, disabled),
				email = buildChannelSettings("email", remote, settings, loading, disabled),
				isRefreshing = loading
			)
		}.onStart { emit(NotificationSettingsModel.EMPTY) }.asLiveData()

	/**
	 * Each channel's list comes from the same combined state, so both lists change together.
	 */
	val pushSettings: LiveData<List<NotificationSettingItemModel>> =
		this.state.map { it.push }


	val emailSettings: LiveData<List<NotificationSettingItemModel>> =
		this.state.map { it.email }

	/**
	 * Saves one setting's new state; see [SaveSettingsCoroutine].
	 */
	suspend fun saveSettingsCoroutine(item: NotificationSettingItemModel, enabled: Boolean) =
		SaveSettingsCoroutine(this, item, enabled).invoke(viewModelScope)

	/**
	 * For MessageAction it sets isLoading to start. For SettingChanged it acts only at the end,
	 * removing the setting from selectedEvents.
	 */
	private fun applyEventSelection(action: SettingsAction, start: Boolean) {
		when (action) {
			is SettingsAction.MessageAction -> this.isLoading.value = start
			is SettingsAction.SettingChanged -> if (!start) selectedEvents.update { if (start) it + action.setting else it - action.setting }
		}
	}
}
