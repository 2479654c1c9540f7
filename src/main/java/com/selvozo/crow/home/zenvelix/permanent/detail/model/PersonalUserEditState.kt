/*
 * Pairs the user being edited with the data edited so far.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail.model

data class PersonalUserEditState(
    val user: PermanentUserDetailModel = PermanentUserDetailModel(),
    val edited: EditedData = EditedData()
)
