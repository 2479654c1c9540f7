/*
 * Result of getPermanentUsers: the mapped users plus the panel-wide administration flag.
 */
package app.people

import com.selvozo.domain.people.model.PersonData

data class PermanentUserDataModel(
	val users: ArrayList<PersonData>,
	val canAdministerPeople: Boolean,
)
