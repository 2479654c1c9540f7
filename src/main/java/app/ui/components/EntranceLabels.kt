package app.ui.components

import app.lanredex.PlaceKeyResources
import app.resources.ResourceProvider
import com.selvozo.models.lanredex.RoomEntrances

/** Label for a single entrance, resolved against [translate]: the entrance's place name,
 *  followed, when it sits on a floor, by its index (when above zero) and the floor name
 *  in parentheses. */
fun RoomEntrances.entranceLabel(translate: ResourceProvider): String {
    val entrance = translate.getString(PlaceKeyResources.getLabelRes(key))
    // No floor key gives an empty suffix; index zero is left out, leaving just the parenthesised
    // floor name.
    val floor = floorKey?.let {
        val floorLabelRes = PlaceKeyResources.getLabelRes(it)
        (if (index > 0) " $index" else "") +
            " (" + translate.getString(floorLabelRes) + ")"
    } ?: ""
    return entrance + floor
}
