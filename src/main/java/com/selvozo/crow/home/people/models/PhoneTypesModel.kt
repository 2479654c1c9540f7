/*
 * Derives display flags and up to three phone slots from a list of PhoneState, filling absent
 * slots with EMPTY_STATE.
 */
package com.selvozo.crow.home.people.models

data class PhoneTypesModel(
    private val phoneStates: List<PhoneState> = emptyList(),
    val fullContactPhones: Boolean = phoneStates.size == 3,
    val canAddPhones: Boolean = phoneStates.size < 3,
    val showSecondPhone: Boolean = phoneStates.size > 1,
    val firstPhoneState: PhoneState =
        if (phoneStates.isNotEmpty()) phoneStates[0] else PhoneState.EMPTY_STATE,
    val secondPhoneState: PhoneState =
        if (phoneStates.size > 1) phoneStates[1] else PhoneState.EMPTY_STATE,
    val thirdPhoneState: PhoneState =
        if (phoneStates.size > 2) phoneStates[2] else PhoneState.EMPTY_STATE
)
