/*
 * Combines the current account and people list into a PeopleModel. The people flag is fixed at
 * construction, while the contacts flag is worked out on each call.
 */
package galretra

import com.selvozo.models.account.Account
import com.selvozo.models.people.Person
import com.selvozo.models.people.UserType

class EditingUserBuilder(
    private val repository: GalreTraUpdater,
    private val canAdministerPeople: Boolean
) : (Account, List<Person>) -> PeopleModel {
    override fun invoke(
        currentUser: Account,
        peopleList: List<Person>,
    ): PeopleModel {
        // True only if some entry has the account's id and is Owner or Admin. An empty list or no
        // matching id gives false.
        val canDeleteContacts = peopleList.any {
            it.id == currentUser.id && (it.userType == UserType.Owner || it.userType == UserType.Admin)
        }
        return PeopleModel(
            editingUser = EditingUser(
                id = currentUser.id,
                canAdministerPeople = canAdministerPeople,
                canAdministerContacts = canDeleteContacts
            ),
            people = peopleList
        )
    }
}
