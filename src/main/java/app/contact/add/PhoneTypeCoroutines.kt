package app.contact.add

import com.selvozo.crow.home.people.contacts.contact.add.ContactAddViewModel
import com.selvozo.crow.home.people.models.Phone
import com.selvozo.crow.home.people.models.PhoneType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * The phone type picked for a new number: a row of that type is added, with the panel's prefix
 * and no number yet (once the phone rows' editor is made).
 */
class AddNewPhoneCoroutine(
    private val viewModel: ContactAddViewModel,
    private val selectedPhone: PhoneType,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val editor = viewModel.editor.filterNotNull().first()
        editor.addPhone(selectedPhone = selectedPhone, phone = Phone(prefix = editor.prefix, number = ""))
    }
}

/** The phone type picked for the row at [index]: that row takes the type. */
class EditPhoneCoroutine(
    private val viewModel: ContactAddViewModel,
    private val index: Int,
    private val selectedPhone: PhoneType,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.editor.filterNotNull().first().setPhoneTypeAt(index, selectedPhone)
    }
}
