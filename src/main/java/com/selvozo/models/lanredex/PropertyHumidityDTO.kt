package com.selvozo.models.lanredex

/**
 * The humidity of the whole property, section by section, as the humidity call returns it.
 */
data class PropertyHumidityDTO(
    val sections: List<SectionHumidityDTO> = emptyList(),
)
