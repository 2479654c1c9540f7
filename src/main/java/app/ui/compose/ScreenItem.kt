package app.ui.compose

import com.selvozo.models.lanredex.PlaceKey

/**
 * Content holds the card data of one item; a Header holds the place key of a floor.
 */
sealed interface ScreenItem {
    data class Content<V>(
        val data: V,
    ) : ScreenItem

    /**
     * A header may carry no place key.
     */
    data class Header(
        val key: PlaceKey?,
    ) : ScreenItem
}
