/*
 * Defines the add-contact screen entry point and a reusable contact input field that wraps a field
 * group in an error container. AddContactScreen takes the contact model plus callbacks for
 * updating, navigating up, requesting SMS, opening a country code picker and dismissing errors,
 * and lays out inside a full-width ConstraintLayout.
 */
package app.addcontact.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvozo.crow.planned.presentation.model.AddContactModel
import com.selvozo.crow.planned.presentation.ui.fragment.AddContactNavigateUp
import com.selvozo.crow.planned.presentation.ui.fragment.CountryCodePickerOpener
import com.selvozo.crow.planned.presentation.ui.fragment.DismissErrorsFunction
import com.selvozo.crow.planned.presentation.ui.fragment.RequireSmsFunction
import com.selvozo.crow.planned.presentation.ui.fragment.UpdateContactFunction
import components.ErrorContainer

@Composable
fun AddContactScreen(
    addContact: AddContactModel,
    updateContact: UpdateContactFunction,
    navigateUp: AddContactNavigateUp,
    requireSms: RequireSmsFunction,
    countryCodePicker: CountryCodePickerOpener,
    modifier: Modifier,
    dismissErrors: DismissErrorsFunction
) {
    // The screen always spans the full width; the passed modifier is not applied.
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
    }
}

/**
 * Passes the same errorMessage both to ErrorContainer and to the inner field group, so the
 * container and the field react to one error state; the caller's modifier goes on the container,
 * not on the inner group.
 */
@Composable
fun ContactInfoField(
    fieldTroubleshooting: String,
    inputHint: String,
    errorMessage: Int?,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions(),
    onKeyboardDone: () -> Unit,
) {
    ErrorContainer(errorMessage, modifier) {
        ContactFieldGroup(
            fieldTroubleshooting,
            inputHint,
            errorMessage,
            onValueChange,
            keyboardOptions,
            keyboardActions,
            onKeyboardDone
        )
    }
}
