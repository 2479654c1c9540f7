package onboarding.contacts.add

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selvozo.models.people.ContactPerson

/** The add contact sheet's argument: the contact types that may still be added ("canAddTypes"). */
class AddContactDialogArgs(val canAddTypes: Array<ContactPerson.Type>) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelableArray("canAddTypes", canAddTypes) }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): AddContactDialogArgs = AddContactDialogArgs(
            requireNotNull(bundle.getParcelableArray("canAddTypes")) { "Argument \"canAddTypes\" is missing" }
                .map { it as ContactPerson.Type }.toTypedArray()
        )
    }
}
