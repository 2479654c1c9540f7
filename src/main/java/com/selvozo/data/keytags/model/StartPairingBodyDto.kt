package com.selvozo.data.keytags.model

import Sd.f_2
import Sd.g_2

/**
 * The adapter writes personId under the key "personIdToPair", not "personId".
 */
@g_2(generateAdapter = true)
data class StartPairingBodyDto(
    @f_2(name = "personIdToPair")
    val personId: String,
    @f_2(name = "KeytagColor")
    val keyTagColor: String
)
