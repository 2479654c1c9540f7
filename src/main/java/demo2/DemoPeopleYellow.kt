/*
 * Provides four hard-coded demo people held in memory, together with two lookups by personId. Each
 * lookup reads whatever list people currently refers to, so replacing that list is visible to all
 * subsequent calls. getMe maps person "1" to a PersonMeDto, and getPersonById returns the matching
 * DemoPerson unchanged.
 */
package demo2

import com.selvozo.data.dto.people.AccessDto
import com.selvozo.data.dto.people.PersonMeDto
import com.selvozo.data.dto.people.TagDto

/**
 * Being an object, it is a single shared instance, so people is global mutable state for all
 * callers.
 */
public object DemoPeopleYellow {

    /**
     * The AccessDto arguments are positional, so their order must follow the AccessDto
     * constructor. Person "4" has a null tag colour.
     */
    public var people: List<DemoPerson> = listOf(
        DemoPerson(
            personId = "1",
            firstName = "Marie",
            lastName = "Curie",
            initials = "MC",
            phone = "111222333",
            email = "marie@curie.example",
            tag = TagDto(color = "#FCC203"),
            access = AccessDto(
                true,
                true,
                true,
                false,
                false,
                emptyList()
            )
        ),
        DemoPerson(
            personId = "2",
            firstName = "Christian",
            lastName = "Doppler",
            initials = "CD",
            phone = "111555222",
            email = "christian@doppler.example",
            tag = TagDto(color = "#3CA07A"),
            access = AccessDto(
                false,
                true,
                true,
                true,
                false,
                emptyList()
            )
        ),
        DemoPerson(
            personId = "3",
            firstName = "Mark",
            lastName = "Brandt",
            initials = "MB",
            phone = "999000222",
            email = "mark@brandt.example",
            tag = TagDto(color = "#66A8D8"),
            access = AccessDto(
                false,
                true,
                false,
                false,
                true,
                emptyList()
            )
        ),
        DemoPerson(
            personId = "4",
            firstName = "Oda",
            lastName = "Rask",
            initials = "OR",
            phone = "444333111",
            email = "oda@rask.example",
            tag = TagDto(color = null),
            access = AccessDto(
                false,
                true,
                true,
                false,
                false,
                emptyList()
            )
        )
    )

    public fun getMe(): PersonMeDto {
        // !! throws a NullPointerException when people contains no id "1"; the first such entry
        // wins if several share it.
        return people.firstOrNull { it.personId == "1" }!!.let {
            // Nullable initials, phone and email become empty strings through orEmpty, while id
            // and both names are passed across as they are.
            PersonMeDto(
                id = it.personId,
                firstName = it.firstName,
                lastName = it.lastName,
                initials = it.initials.orEmpty(),
                phoneNumber = it.phone.orEmpty(),
                email = it.email.orEmpty()
            )
        }
    }

    public fun getPersonById(personId: String): DemoPerson {
        // Uses case-sensitive equality on personId and throws via !! for an unknown id, so it
        // never returns null.
        return people.firstOrNull { it.personId == personId }!!
    }
}
