/*
 * Bundles the editing user with the people list that EditingUserBuilder returns alongside it.
 */
package galretra

import com.selvozo.models.people.Person

data class PeopleModel(
    val editingUser: EditingUser,
    val people: List<Person>
)
