package app.lanredex

import com.selvozo.models.lanredex.PlaceKey

/**
 * The label string resource of a place key, the same one PlaceKeyResources.getLabelRes gives.
 */
val PlaceKey?.resourceId: Int
    get() = PlaceKeyResources.getLabelRes(this)
