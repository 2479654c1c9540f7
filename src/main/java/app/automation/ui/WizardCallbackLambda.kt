/*
 * Callback of one argument whose meaning is picked by kind, with its two captured values cast to
 * match. Kind 0 reports a smart plug checkbox change, and kind 1 runs an action only when z2_2.c()
 * is false. Kind 2 forwards a notification setting toggle, and any other kind passes a received
 * string to an UpdateContactCoroutine for a contact.
 */
package app.automation.ui

import androidx.compose.material3.z2_2
import androidx.lifecycle.viewModelScope
import com.selvozo.crow.home.people.contacts.contact.edit.EditContactDialogJupiterFragment
import com.selvozo.crow.home.people.contacts.contact.edit.UpdateContactCoroutine
import com.selvozo.crow.home.settings.notifications.CheckedChangeHandler
import com.selvozo.domain.automation.model.SmartPlugModel
import com.selvozo.models.people.ContactPerson
import kotlin.jvm.internal.Lambda
import app.notifications.ui.NotificationSettingItemModel
import app.automation.rules4.AutomationRuleIntent

class WizardCallbackLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The new checked value is used directly. For example, true gives a copy with
                // isSelected = true whatever the captured model held.
                val isSelected = value as Boolean
                (first as (AutomationRuleIntent) -> Unit)
                    .invoke(
                        AutomationRuleIntent.SmartPlugSelected(
                            (second as SmartPlugModel).copy(isSelected = isSelected)
                        )
                    )
            }
            // Kind 1 ignores value; second is invoked only when c() on first returns false.
            1 -> if (!(first as z2_2).c()) {
                (second as () -> Unit).invoke()
            }
            2 -> (first as CheckedChangeHandler).invoke(
                second as NotificationSettingItemModel,
                value as Boolean
            )
            else -> {
                val smsCode = value as String
                val viewModel = (first as EditContactDialogJupiterFragment).viewModel
                val updatedContact = second as ContactPerson
                // Hf.e_2.c receives the view model's viewModelScope and an UpdateContactCoroutine
                // carrying the view model, the contact and the string, along with two nulls and 3.
                Hf.e_2.c(
                    viewModel.viewModelScope,
                    null,
                    null,
                    UpdateContactCoroutine(
                        viewModel,
                        updatedContact,
                        smsCode,
                        null
                    ),
                    3
                )
            }
        }

    }
}
