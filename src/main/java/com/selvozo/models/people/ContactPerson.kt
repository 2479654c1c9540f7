package com.selvozo.models.people

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A contact of the panel with up to three phone numbers; type says which group it belongs to.
 */
@Parcelize
data class ContactPerson(
    val firstName: String,
    val lastName: String,
    val home: String?,
    val work: String?,
    val mobile: String?,
    val type: Type
) : Parcelable {

    /**
     * The group of a contact; type is the number the server uses for it.
     */
    @Parcelize
    enum class Type(val type: Int) : Parcelable {
        PERMANENT(0),
        NEIGHBOUR(1),
        ICE(2);

        companion object {
            /** The group for the server's number, or null for a number the app doesn't know. */
            fun of(type: Int): Type? = entries.firstOrNull { it.type == type }
        }
    }
}
