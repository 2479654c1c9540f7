/*
 * Keeps an ordered list of phone entries for a contact form and reports each change through
 * Callbacks. Every write to phoneTypes replaces the whole list and calls onPhoneListChanged.
 * Writes come from the public mutators and from error updates. They also come from the number
 * edits and input events that each PhoneState sends back through the method references bound to
 * it. Type-picker state is built from which phone types are present and sent out through
 * onStatesChanged. applyToContact copies the entries into a ContactModel, and since each entry
 * stores its own position, a removal renumbers the rest.
 */
package app.phonetype

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.selvozo.crow.home.people.models.OpenMode
import com.selvozo.crow.home.people.models.Phone
import com.selvozo.crow.home.people.models.PhoneState
import com.selvozo.crow.home.people.models.PhoneType
import com.selvozo.crow.home.people.models.PhoneTypeState
import com.selvozo.crow.home.people.models.PhoneTypeStates
import com.selvozo.view.PhoneNumberInputView
import contact.form.ContactFormErrors
import contact.form.ContactModel
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import timber.log.Timber

/**
 * A toolkit or helper class for managing a list of phone number states in a contact form.
 */
class PhoneTypeEditor(
    var prefix: String,
    val callbacks: Callbacks
) {

    /**
     * Receivers for this editor's output: picker state for the type selector, a position passed on
     * from manageEvent, and the full list after each write.
     */
    interface Callbacks {
        fun onStatesChanged(states: PhoneTypeStates)
        fun onPhoneRemoved(index: Int)
        fun onPhoneListChanged(phones: List<PhoneState>)
    }

    /**
     * Delegated so that every write, even one that yields an equal list, calls onPhoneListChanged
     * with the new list.
     */
    var phoneTypes: List<PhoneState> by PhoneStatesObservable()

    /**
     * The delegate already exists when this runs, so this first write notifies callbacks during
     * construction. The remove handler of this first entry does nothing, unlike the handler of
     * entries made by addPhone.
     */
    init {
        // Default to one mobile phone
        phoneTypes = listOf(
            PhoneState(
                phoneType = PhoneType.MOBILE,
                phoneNumber = Phone(prefix = prefix, number = ""),
                onEvent = ::manageEvent,
                onEditedNumber = ::setNumberForIndex,
                onRemoveNumber = {},
                index = 0
            )
        )
    }

    /**
     * Each event first resets errors, which rewrites the list and notifies. On a type click, each
     * type gets two flags. The first is true when no entry has that type or this entry has it, and
     * the second is true only for this entry's type. For example, with MOBILE and HOME entries and
     * index pointing at HOME, mobile is (false,false), home (true,true) and work (true,false).
     */
    private fun manageEvent(index: Int, event: PhoneNumberInputView.PhoneInputEvent) {
        // Reset the phone errors before handling the event
        applyErrors(ContactFormErrors.EMPTY)

        if (event is PhoneNumberInputView.PhoneInputEvent.ClickedNumberType) {
            // Logic to process the Manage click
            val state = phoneTypes[index]
            callbacks.onStatesChanged(
                PhoneTypeStates(
                    mobile = PhoneTypeState(!hasPhoneType(PhoneType.MOBILE) || state.phoneType == PhoneType.MOBILE, state.phoneType == PhoneType.MOBILE),
                    home = PhoneTypeState(!hasPhoneType(PhoneType.HOME) || state.phoneType == PhoneType.HOME, state.phoneType == PhoneType.HOME),
                    work = PhoneTypeState(!hasPhoneType(PhoneType.WORK) || state.phoneType == PhoneType.WORK, state.phoneType == PhoneType.WORK),
                    mode = OpenMode.EDITING,
                    index = index
                )
            )
        } else if (event is PhoneNumberInputView.PhoneInputEvent.ClickedCountryCode) {
            // Passes the entry's position on as it is; the list is not changed here.
            callbacks.onPhoneRemoved(index)
        } else if (event == PhoneNumberInputView.PhoneInputEvent.ClickedRemoveButton) {
            // Nothing to do
        }
    }

    /**
     * Reached from PhoneState through the bound reference. Errors are reset before the number is
     * replaced, so two notifications follow. An index outside the list changes no entry.
     */
    private fun setNumberForIndex(index: Int, newPhone: Phone) {
        applyErrors(ContactFormErrors.EMPTY)
        phoneTypes = phoneTypes.mapIndexed { i, phone ->
            if (index == i) phone.copy(phoneNumber = newPhone)
            else phone
        }
    }

    companion object {
        /**
         * Splits a full number into a "+"-prefixed country code and the national digits, so "+1
         * 650 253 0000" gives "+1" and "6502530000". Any exception from parsing is logged at debug
         * level and returns a Phone with both parts empty instead of being thrown on.
         */
        fun parsePhone(input: String): Phone {
            val phoneUtil = PhoneNumberUtil.getInstance()

            return try {
                val phoneNumber = phoneUtil.parse(input, "")

                val prefix = "+${phoneNumber.countryCode}"
                val number = phoneNumber.nationalNumber.toString()
                Phone(prefix, number)
            } catch (t: Exception) {
                Timber.d(t, "Error parsing phone number")
                Phone("", "")
            }
        }
    }

    /**
     * The new entry's index is the current size, so it matches its position in the list. Entries
     * added here get deleteItemAt as their remove handler.
     */
    fun addPhone(selectedPhone: PhoneType, phone: Phone) {
        phoneTypes = phoneTypes + PhoneState(
            phoneType = selectedPhone,
            phoneNumber = phone,
            onEvent = ::manageEvent,
            onEditedNumber = ::setNumberForIndex,
            onRemoveNumber = ::deleteItemAt,
            index = phoneTypes.size
        )
    }

    // Removes the entry and renumbers the remaining ones
    private fun deleteItemAt(removedIndex: Int) {
        // After filtering, each remaining entry is given its new position, so later entries shift
        // down by one. Removing index 1 from three entries leaves indexes 0 and 1, and an index
        // that is not in the list only renumbers.
        phoneTypes = phoneTypes.filterIndexed { index, _ ->
            index != removedIndex
        }.mapIndexed { i, p ->
            p.copy(index = i)
        }
    }

    /**
     * Changes only the type of the entry at index and keeps its number and error. Nothing here
     * checks whether another entry already has that type.
     */
    fun setPhoneTypeAt(index: Int, type: PhoneType) {
        phoneTypes = phoneTypes.mapIndexed { i, phone ->
            if (index == i) phone.copy(phoneType = type)
            else phone
        }
    }

    /**
     * Writes value into the prefix part of the Phone stored at index and leaves its number part as
     * it was.
     */
    fun updatePhoneNumberAt(index: Int, value: String) {
        phoneTypes = phoneTypes.mapIndexed { i, phone ->
            if (index == i) phone.copy(phoneNumber = phone.phoneNumber.copy(prefix = value))
            else phone
        }
    }

    /**
     * Each entry takes the message resource of the error that matches its type, or null when that
     * error is absent. Entries that share a type all get the same error, and positions and numbers
     * are kept.
     */
    fun applyErrors(errors: ContactFormErrors) {
        phoneTypes = phoneTypes.map { phone ->
            when (phone.phoneType) {
                PhoneType.MOBILE -> {
                    phone.copy(error = errors.mobileNumberError?.messageResId)
                }
                PhoneType.HOME -> {
                    phone.copy(error = errors.homeNumberError?.messageResId)
                }
                PhoneType.WORK -> {
                    phone.copy(error = errors.workNumberError?.messageResId)
                }
            }
        }
    }

    /**
     * If some entry has the type, every entry of that type gets the new number. Otherwise addPhone
     * appends one, and that call updates the list by itself.
     */
    fun updatePhone(type: PhoneType, phone: Phone) {
        if (phoneTypes.any { it.phoneType == type }) {
            phoneTypes = phoneTypes.map {
                if (it.phoneType == type) {
                    it.copy(phoneNumber = phone)
                } else it
            }
        } else {
            phoneTypes + addPhone(type, phone)
        }
    }

    /**
     * All three numbers are cleared first, so a type with no entry ends up null. Each number is
     * prefix followed by number with no separator, so "+1" and "5550100" give "+15550100". With
     * two entries of one type, the later one wins.
     */
    fun applyToContact(contact: ContactModel): ContactModel {
        val phones = phoneTypes

        var newContact = contact.copy(
            mobileNumber = null,
            homeNumber = null,
            workNumber = null
        )

        phones.forEach {
            val phoneNumber = it.phoneNumber.prefix + it.phoneNumber.number

            when (it.phoneType) {
                PhoneType.MOBILE -> {
                    newContact = newContact.copy(
                        mobileNumber = phoneNumber
                    )
                }
                PhoneType.HOME -> {
                    newContact = newContact.copy(
                        homeNumber = phoneNumber
                    )
                }
                PhoneType.WORK -> {
                    newContact = newContact.copy(
                        workNumber = phoneNumber
                    )
                }
            }
        }

        return newContact
    }

    fun hasPhoneType(type: PhoneType) = phoneTypes.any { it.phoneType == type }

    /**
     * Prepares for adding an entry. A type's first flag is true only when no entry has that type,
     * no type has its second flag set, and no index is passed.
     */
    fun resetForAdding() {
        callbacks.onStatesChanged(
            PhoneTypeStates(
                mobile = PhoneTypeState(!hasPhoneType(PhoneType.MOBILE), false),
                home = PhoneTypeState(!hasPhoneType(PhoneType.HOME), false),
                work = PhoneTypeState(!hasPhoneType(PhoneType.WORK), false),
                mode = OpenMode.ADDING
            )
        )
    }

    /**
     * Declared inner so it can reach callbacks. It holds an empty list until init assigns the
     * default entry.
     */
    private inner class PhoneStatesObservable : ObservableProperty<List<PhoneState>>(emptyList()) {
        override fun afterChange(property: KProperty<*>, oldValue: List<PhoneState>, newValue: List<PhoneState>) {
            callbacks.onPhoneListChanged(newValue)
        }
    }
}
