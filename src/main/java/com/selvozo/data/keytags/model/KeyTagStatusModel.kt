package com.selvozo.data.keytags.model

import Sd.f_2
import Sd.g_2

/**
 * Color is nullable: the adapter yields null when the key is missing or null.
 */
@g_2(generateAdapter = true)
data class KeyTagStatusModel(
    @f_2(name = "KeytagColor")
    val keyTagColor: KeyTagColor?
)
