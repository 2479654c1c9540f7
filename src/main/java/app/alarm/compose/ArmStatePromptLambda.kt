/*
 * Mode 0 handles an arm state without launching a slider job. Mode 1 saves a contact with the
 * given code on the fragment's view model. Any other mode reads one list element.
 */
package app.alarm.compose

import addcontact.SaveContactJob
import androidx.lifecycle.viewModelScope
import com.selvozo.crow.home.daldenix.ArmStateHandler
import com.selvozo.crow.home.people.contacts.contact.add.AddContactDialogJupiterFragment
import com.selvozo.jupiter.models.ArmViewState
import com.selvozo.models.people.ContactPerson
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class ArmStatePromptLambda(val mode: Int, val owner: Any, val extra: Any) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val label = p1 as ArmViewState
            (owner as y0.a_2).a(0)
            (extra as ArmStateHandler).invoke(label)
            Unit
        }
        1 -> {
            val smsCode = p1 as String
            val viewModel = (owner as AddContactDialogJupiterFragment).getViewModel()
            val contactPerson = extra as ContactPerson
            // The save is launched on viewModelScope, so it follows the view model's lifetime.
            viewModel.viewModelScope.launch(block = SaveContactJob(viewModel, smsCode, contactPerson, null))
            Unit
        }

        else -> {
            // toInt truncates a fractional index, so 2.7 reads element 2.
            val index = (p1 as Number).toInt()
            (extra as List<*>)[index]
            null
        }
    }
}
