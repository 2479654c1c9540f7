/*
 * OnSaveHumidityOrdering carries mode 1 from the room save or mode 2 from the floor save.
 */
package com.selvozo.crow.home.products.humidity

import com.selvozo.models.lanredex.PropertyHumidityDTO

sealed interface HumidityOrderingEvent {
    data class OnSettingsClicked(val data: PropertyHumidityDTO) : HumidityOrderingEvent
    data class OnSaveHumidityOrdering(val mode: Int) : HumidityOrderingEvent
}
