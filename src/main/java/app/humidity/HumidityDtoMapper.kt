/*
 * Predicate that tests whether a given PlaceHumidityDTO is the same place as the captured one,
 * using isSamePlace with the captured provider.
 */
package app.humidity

import app.resources.ResourceProvider
import com.selvozo.models.lanredex.PlaceHumidityDTO
import kotlin.jvm.internal.Lambda

class SamePlaceMatcher(
    @JvmField val place: PlaceHumidityDTO,
    @JvmField val translationService: ResourceProvider,
) : Lambda<Boolean>(1), (PlaceHumidityDTO) -> Boolean {
    override fun invoke(it: PlaceHumidityDTO): Boolean = it.isSamePlace(place, translationService)
}
