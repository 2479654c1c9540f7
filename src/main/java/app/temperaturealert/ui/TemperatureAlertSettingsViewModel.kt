/*
 * Holds the alert settings screen's state in two flows: one for UI events and one for the device
 * the alert watches. The constructor reads the navigation arguments from the SavedStateHandle,
 * checking them in the same way as the Args class. It then picks the room component whose id
 * matches the alert's sensor. Public actions hand off to helper references and coroutines, which
 * replace the whole event state; each flow is also exposed read-only.
 */
package app.temperaturealert.ui

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.temperaturealert.DeleteTemperatureAlertUseCase
import app.temperaturealert.SaveTemperatureAlertUseCase
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.temperaturealert.TemperatureAlert
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TemperatureAlertSettingsViewModel(val repository: SaveTemperatureAlertUseCase,
    val sensorRepository: DeleteTemperatureAlertUseCase,
    savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * The extension coroutines assign whole new events to this flow, and the UI reads it through
     * state.
     */
    val mutableState = MutableStateFlow(
        TemperatureAlertSettingsUiEvents()
    )

    val state: StateFlow<TemperatureAlertSettingsUiEvents> = mutableState

    /**
     * Starts null and is filled in init from the alert's sensor id.
     */
    internal val mutableSelectedDevice = MutableStateFlow<TemperatureDevice?>(null)

    val selectedDevice: StateFlow<TemperatureDevice?> = mutableSelectedDevice

    init {
        // Presence is checked before the type check and the read, so a missing key fails with
        // IllegalArgumentException rather than a cast error.
        if (!savedStateHandle.contains("roomTemperatures")) {
            throw IllegalArgumentException("Required argument \"roomTemperatures\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(RoomTemperatures::class.java) &&
                !Serializable::class.java.isAssignableFrom(RoomTemperatures::class.java)) {
            throw UnsupportedOperationException(RoomTemperatures::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        val roomTemperatures = savedStateHandle.get<RoomTemperatures?>("roomTemperatures")
            ?: throw IllegalArgumentException("Argument \"roomTemperatures\" is marked as non-null but was passed a null value")

        // A missing alert key yields null, and so does a stored null.
        val alert = if (savedStateHandle.contains("temperatureAlert")) {
            if (!Parcelable::class.java.isAssignableFrom(TemperatureAlert::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TemperatureAlert::class.java)) {
                throw UnsupportedOperationException(TemperatureAlert::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            savedStateHandle.get<TemperatureAlert?>("temperatureAlert")
        } else {
            null
        }

        // The selected sensor argument is only validated here, its value is not used.
        if (savedStateHandle.contains("selectedSensor")) {
            if (!Parcelable::class.java.isAssignableFrom(TemperatureDevice::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TemperatureDevice::class.java)) {
                throw UnsupportedOperationException(TemperatureDevice::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            savedStateHandle.get<TemperatureDevice?>("selectedSensor")
        }

        // Takes the first component whose deviceId equals the alert's sensorId, or null if none
        // matches. With no alert the target is null, so a component with a null deviceId matches:
        // with components A and null and no alert, the second is selected.
        val selectedDevice = roomTemperatures.components.find { it.deviceId == alert?.sensorId }

        mutableSelectedDevice.value = selectedDevice
    }

    /** Closes the dialog without a change. */
    fun onCancelClick() = CloseDialogReference(this)()

    /** Saves [alert]; a save confirmed from the delete button's warning marks the warning as shown. */
    fun onSaveClick(alert: TemperatureAlert, fromDeleteButton: Boolean) = SaveClickReference(this)(alert, fromDeleteButton)

    /** Deletes the alert with [alertUuid]. */
    fun onDeleteClick(alertUuid: String) {
        // Runs the deletion in viewModelScope, so it is cancelled if the view model is cleared.
        viewModelScope.launch { deleteTemperatureAlertCoroutine(alertUuid) }
    }

    /** Opens the sensor picker with [device] chosen. */
    fun openLocationSelector(device: TemperatureDevice?) = OpenLocationSelectorReference(this)(device)

    /** Clears the shown event. */
    fun resetUiEvents() = ResetStateReference(this)()
}
