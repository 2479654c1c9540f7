/*
 * Loads one door or window device from the panel, lets the user pick a chime sound and saves that
 * choice. On creation, the init coroutine fetches every floor's rooms, finds the device whose id
 * matches the one in saved state, and publishes it as Data or sends an error effect.
 * selectChimeSound only records the choice and asks the screen to play it; nothing reaches the
 * server until saveChime shows Loading, calls the settings API and republishes the device with its
 * new chime. One-shot events go through a buffered channel and state through StateFlows.
 */
package com.selvozo.crow.home.products.doorswindows.chime

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ApiResult
import com.selvozo.crow.R
import com.selvozo.data.dto.DoorsAndWindowsRequestDto
import com.selvozo.models.Login
import com.selvozo.models.SetChimeDto
import com.selvozo.models.lanredex.Chime
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.trackingutils.ChimeEventSelectedValue
import com.selvozo.trackingutils.ChimeSettingsEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui3.apiErrorMessageId
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import app.repository.PanelService
import app.repository.SettingsRepository
import app.dashboard.TrackingCallback

@HiltViewModel
class ChimeViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val login: Login,
    private val chimeRepository: SettingsRepository,
    private val panelRepository: PanelService,
    private val trackingUtil: TrackingCallback,
) : ViewModel() {

    /**
     * Its id is used to find the fresh copy, and the failure branch of saveChime shows it again.
     */
    val device: EntranceDevice? = savedState.get<EntranceDevice>("device")

    private val mutableUiState = MutableStateFlow<ChimeState>(ChimeState.Loading)
    val uiState: StateFlow<ChimeState> = mutableUiState

    /**
     * Buffered, so trySend can succeed before a collector is attached; trySend fails instead of
     * suspending when the buffer is full.
     */
    val effects = Channel<ChimeEffect>(Channel.BUFFERED)

    val mutableIsSaving = MutableStateFlow(false)
    val isSaving: StateFlow<Boolean> = mutableIsSaving

    /**
     * savedSoundKey is what the server last confirmed and selectedSoundKey is the pending choice;
     * both start from the loaded device, and null means no chime.
     */
    var savedSoundKey: String? = null
    var selectedSoundKey: String? = null
    /**
     * Set only when the init fetch finds the device; it stays null otherwise.
     */
    private var loadedDevice: EntranceDevice? = null

    init {
        viewModelScope.launch {
            when (val result = panelRepository.activationApi.getDoorsAndWindows(DoorsAndWindowsRequestDto(login.panelId))) {
                is ApiResult.Success -> {
                    val allDevices = result.value.floors
                        .flatMap { it.rooms }
                        .flatMap { it.devices }
                    // Compares the id of each fetched device with the id of the saved-state
                    // device.
                    val freshDevice = allDevices.find { device?.id == it.id }
                    // With no match, the state stays at Loading and only a generic error is shown.
                    if (freshDevice == null) {
                        effects.trySend(ChimeEffect.ShowError(R.string.error_something_went_wrong))
                    } else {
                        savedSoundKey = freshDevice.chime?.soundKey
                        selectedSoundKey = savedSoundKey
                        loadedDevice = freshDevice
                        mutableUiState.update { ChimeState.Data(freshDevice) }
                    }
                }
                is ApiResult.Failure -> {
                    effects.trySend(ChimeEffect.ShowError(R.string.error_something_went_wrong))
                }
            }
        }
    }

    /**
     * Changes only the pending selection, which saveChime later sends.
     */
    fun selectChimeSound(soundKey: String) {
        selectedSoundKey = soundKey
        effects.trySend(ChimeEffect.PlayChime(soundKey))
    }

    fun saveChime(deviceId: String) {
        viewModelScope.launch {
            // Each result branch below replaces this Loading state with Data.
            mutableUiState.update { ChimeState.Loading }

            // The enabled flag comes from the selection, so a null key turns the chime off.
            when (
                val result = chimeRepository.settingsApi.setChime(
                    SetChimeDto(
                        login.panelId,
                        deviceId,
                        selectedSoundKey != null,
                        selectedSoundKey,
                    )
                )
            ) {
                is ApiResult.Success -> {
                    savedSoundKey = selectedSoundKey

                    // Null maps to NONE and the one known key maps to CHIME_SOUND_KEY_1; any other
                    // key is logged and yields null.
                    val soundKeyValue = if (selectedSoundKey == null) {
                        ChimeEventSelectedValue.NONE
                    } else {
                        if (selectedSoundKey == ChimeEventSelectedValue.CHIME_SOUND_KEY_1.eventValue) {
                            ChimeEventSelectedValue.CHIME_SOUND_KEY_1
                        } else {
                            AppLogger.e("This sound key does not exists in TrackingUtil class!")
                            null
                        }
                    }
                    // Both lets skip tracking when the mapping above gave null.
                    soundKeyValue
                        ?.let { ChimeSettingsEvent.SettingsSaved(it) }
                        ?.let(trackingUtil::onTrackingUpdate)

                    mutableIsSaving.update { false }

                    // Rebuilds the device locally instead of fetching it again: the fresh copy
                    // wins over the saved-state one, and the status text follows the selection, so
                    // a null key gives "Disabled" with no key.
                    mutableUiState.update {
                        ChimeState.Data(
                            (loadedDevice ?: device)!!.copy(
                                chime = Chime(
                                    if (selectedSoundKey != null) "Enabled" else "Disabled",
                                    selectedSoundKey,
                                )
                            )
                        )
                    }
                }
                is ApiResult.Failure -> {
                    // Shows the saved-state device rather than the fresh copy; savedSoundKey is
                    // left as it was.
                    mutableUiState.update { ChimeState.Data(device!!) }
                    effects.trySend(ChimeEffect.ShowError(apiErrorMessageId(result.value)))
                }
            }
        }
    }
}
