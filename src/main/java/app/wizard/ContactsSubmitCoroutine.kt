/*
 * Uploads the wizard's contacts as contact persons for the logged-in panel, showing a loader in
 * place of the list while the request runs. The upload runs inside repeatOnLifecycle at CREATED,
 * so it starts again whenever the activity comes back to CREATED. Success moves to the next wizard
 * step, and the SMS-code errors InvalidSmsCode and TooManyAttempts start PIN revalidation. An
 * ApiError is shown and the list is brought back.
 */
package app.wizard

import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.DragListBindingBase
import result.ApiResult
import app.views.ViewUtils.hide
import app.views.ViewUtils.show
import com.selvozo.commons.views.Loader
import com.selvozo.models.Contact
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import com.selvozo.models.people.ContactPerson
import com.selvozo.tc.ui.wizard.WizardContactsActivity

internal suspend fun ContactsSubmitCoroutine(
    binding: DragListBindingBase,
    activity: WizardContactsActivity,
    contacts: ArrayList<Contact>
) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        ContactsUpload(binding, activity, contacts)
    }
}

suspend private fun ContactsUpload(
    binding: DragListBindingBase,
    activity: WizardContactsActivity,
    contacts: ArrayList<Contact>
) {
    val loader: Loader = binding.contactsLoader
    val contentLayout: LinearLayout = binding.contacts

    show(loader)
    hide(contentLayout)

    val repository = activity.peopleRepository
    // Each Contact is mapped field by field: a null first name, last name or mobile becomes an
    // empty string, while home and work are passed through unchanged.
    val response =
        repository.setContactPersons(activity.login.panelId, activity.login.pinCode, contacts.map {
            // Throws NoSuchElementException when no type matches the contact's type
            ContactPerson(
                it.firstName.orEmpty(),
                it.lastName.orEmpty(),
                it.home,
                it.work,
                it.mobile.orEmpty(),
                ContactPerson.Type.values().first { type -> type.type == it.type }
            )
        })

    when (response) {
        is ApiResult.Success -> {
            activity.startNextWizardStep()
        }

        is ApiResult.Failure -> when (response.error) {
            is SmsCodeError.InvalidSmsCode, is SmsCodeError.TooManyAttempts -> {
                activity.startPinRevalidation()
            }

            is SmsCodeError.OperationNotPermitted -> activity.showOperationNotPermitted(response.error as SmsCodeError.OperationNotPermitted)
            is ApiError -> {
                activity.showApiError(response.error as ApiError)
                hide(loader)
                show(contentLayout)
            }
        }
    }

    // Reached after every response branch, including ones no case matches, so the loader is hidden
    // even after the activity moves on to another step or to revalidation.
    hide(loader)
}
