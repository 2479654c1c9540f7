/*
 * Builds the permanent-user list for the current panel. It waits for the first panel result,
 * fetches that panel's people, and maps each Person to PersonData. A failure from either step is
 * returned as is, so callers get either a PermanentUserDataModel or the first Failure.
 */
package app.people

import kotlinx.coroutines.flow.first as awaitResult
import result.ApiResult
import com.selvozo.domain.keytags.model.KeyTagColor
import com.selvozo.domain.people.model.PersonData
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import com.selvozo.models.people.Person
import com.selvozo.models.people.UserPermission

suspend fun getPermanentUsers(deps: UseCaseDependencies): ApiResult<ApiError, *> {
	// awaitResult is Flow.first: it suspends until one value arrives and then stops collecting, so
	// later panel updates are ignored. It throws if the flow ends without emitting.
	val result = deps.panelRepository.dataSource.panelFlow.awaitResult()
	return when (result) {
		is ApiResult.Success -> {
			val panel = result.value
			val people = deps.personRepository.getPeopleForPanel(panelId = panel.panelId)
			when (people) {
				is ApiResult.Success -> {
					// Every person gets the same panel-wide settings, and the current login
					// decides viewingSelf and canAddKeyTag.
					val users = people.value.map { it.toPersonData(deps, panel) }
					return ApiResult.Success(
						PermanentUserDataModel(
							ArrayList(users),
							panel.hasAccessTo.canAdministerPeople
						)
					)
				}
				is ApiResult.Failure -> {
					people
				}
			}
		}
		is ApiResult.Failure -> {
			return result
		}
	}
}

/**
 * Colour matching is exact and case-sensitive. Any other string, or a missing key tag, leaves
 * keyTag null.
 */
private fun Person.toPersonData(
	deps: UseCaseDependencies,
	panel: Panel,
): PersonData {
	// Key tag colours come either as a colour name or as a hex code
	val keyTagColor = when (keyTag?.color) {
		"#000000", "Black" -> KeyTagColor.BLACK
		"#0000ff", "Blue" -> KeyTagColor.BLUE
		"#5ac15b", "Green" -> KeyTagColor.GREEN
		"#ffd966", "Yellow" -> KeyTagColor.YELLOW
		"#ff0000", "Red" -> KeyTagColor.RED
		else -> null
	}
	return PersonData(
		personId = id,
		firstName = firstName,
		lastName = lastName,
		userType = userType,
		hasSystemAccess = permissions.any { it == UserPermission.System },
		hasAppAccess = permissions.any { it == UserPermission.App },
		keyTag = keyTagColor,
		pinCodeLength = panel.panelCodeLength,
		defaultPhonePrefix = panel.phonePrefix,
		canAdministerPeople = panel.hasAccessTo.canAdministerPeople,
		viewingSelf = deps.login.personId == id,
		canAddKeyTag = deps.login.hasEditKeyTags()
	)
}
