/*
 * Keeps a fixed, in-memory set of four demo people and answers profile lookups against it. Both
 * lookups scan the current people list with firstOrNull by personId, so assigning a new list to
 * people changes every later result. getMe converts the entry with id "1" into a PersonMeDto,
 * while getPersonById hands back the DemoPerson itself.
 */
package demo2

import com.selvozo.data.dto.people.AccessDto
import com.selvozo.data.dto.people.PersonMeDto
import com.selvozo.data.dto.people.TagDto

public object DemoPeopleRed {

    /**
     * AccessDto is built from positional booleans plus a list, in constructor order. Reordering
     * the arguments silently changes access. Person "4" carries a null tag colour.
     */
    public var people: List<DemoPerson> = listOf(
        DemoPerson(
            personId = "1",
            firstName = "Marie",
            lastName = "Curie",
            initials = "MC",
            phone = "111222333",
            email = "marie@curie.example",
            tag = TagDto(color = "#FC3746"),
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
        // If no entry has id "1", !! throws a NullPointerException; with duplicate ids the first
        // match in list order is used.
        return people.firstOrNull { it.personId == "1" }!!.let {
            // initials, phone and email are nullable on DemoPerson and go through orEmpty, so a
            // missing value reaches the DTO as an empty string.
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
        // Matches by exact String equality; an id absent from people makes !! throw instead of
        // returning null, so callers must pass a known id.
        return people.firstOrNull { it.personId == personId }!!
    }
}
