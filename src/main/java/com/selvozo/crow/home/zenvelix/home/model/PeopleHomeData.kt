/*
 * Holds the people home screen state; every field has a default, so PeopleHomeData() gives zero
 * counts, blank strings, no error and a pin code length of 4.
 */
package com.selvozo.crow.home.zenvelix.home.model

import com.selvozo.models.error.ApiError

data class PeopleHomeData(val peopleCount: Int = 0,
                          val propertyName: String = "",
                          val permanentUserCount: Int = 0,
                          val contactsCount: Int = 0,
                          val error: ApiError? = null,
                          val pinCodeLength: Int = 4,
                          val defaultPhonePrefix: String = "")
