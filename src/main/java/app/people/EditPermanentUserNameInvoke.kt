/*
 * Renames a permanent user through the repository, deriving initials from the first letters of
 * both names.
 */
package app.people

import app.repository.PeopleRepository

internal class EditPermanentUserNameInvoke(
    private val repository: PeopleRepository,
    private val panelId: String,
    private val firstName: String,
    private val lastName: String,
) {
    /**
     * first() throws on an empty name; "Anna" and "Berg" give "AB".
     */
    suspend operator fun invoke() = repository.changeName(
        accountId = panelId,
        user = PeopleRepository.EditPermanentUserName(
            name = firstName,
            surname = lastName,
            initials = "${firstName.first()}${lastName.first()}"
        )
    )
}
