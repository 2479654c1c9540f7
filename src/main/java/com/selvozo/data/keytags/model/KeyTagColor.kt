package com.selvozo.data.keytags.model

import Sd.f_2
import Sd.g_2

@g_2(generateAdapter = false)
enum class KeyTagColor {

    /**
     * Annotated names differ in case from the constants, e.g. "Blue" for BLUE.
     */
    @f_2(name = "Black")
    BLACK,

    @f_2(name = "Blue")
    BLUE,

    @f_2(name = "Green")
    GREEN,

    @f_2(name = "Red")
    RED,

    @f_2(name = "Yellow")
    YELLOW
}
