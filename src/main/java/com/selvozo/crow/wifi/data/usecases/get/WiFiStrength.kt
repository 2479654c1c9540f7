package com.selvozo.crow.wifi.data.usecases.get

/** Signal strength of the connected network, from the strongest down. */
enum class WiFiStrength {
    VERY_STRONG,
    STRONG,
    MEDIUM,
    WEAK,
}
