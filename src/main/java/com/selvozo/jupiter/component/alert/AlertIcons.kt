/*
 * Maps each alert kind to the Android drawable resource ID of its icon, read through icon.
 */
package com.selvozo.jupiter.component.alert

import com.selvozo.jupiter.R

enum class AlertIcons(val icon: Int) {
    ERROR(R.drawable.sgds_exclaim_triangle),
    INFO(R.drawable.sgds_info),
    ALERT(R.drawable.sgds_emergency_alert),
    NO_CONNECTION(R.drawable.sgds_circle_no_slash),
    OKAY(R.drawable.sgds_checkmark),
    WARNING(R.drawable.sgds_alert)
}
