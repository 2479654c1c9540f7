package onboarding

import android.view.View
import androidx.navigation.fragment.findNavController
import com.selvozo.crow.R
import com.selvozo.crow.onboarding.contacts.list.OnBoardingContactsFragment
import com.selvozo.models.people.ContactPerson
import onboarding.contacts.add.AddContactDialogArgs

/**
 * The onboarding contact list's add button: opens the add contact sheet offering the contact
 * [types] that may still be added.
 */
class AddContactClickListener(
    private val fragment: OnBoardingContactsFragment,
    private val types: List<ContactPerson.Type>,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.findNavController().navigate(
            R.id.onBoardingAddContactDialogFragment,
            AddContactDialogArgs(types.toTypedArray()).toBundle(),
        )
    }
}
