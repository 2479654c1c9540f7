/*
 * Turns a place key into the Android string resource id used as its display label, through one
 * pure lookup with no stored state. Callers must resolve the returned id against their own
 * resources, because the function only picks the id and never loads the text.
 */
package app.lanredex

import com.selvozo.models.lanredex.PlaceKey

/**
 * A stateless singleton, so the lookup can be called from anywhere without creating an instance or
 * doing any setup first.
 */
object PlaceKeyLabels {

/**
 * Maps a [PlaceKey] to its label string resource.
 *
 * Null, `UNKNOWN` and `UNKNOWN_EMPTY` share one label; each numbered floor key shares its
 * label with the matching spelled-out floor key.
 */
fun getPlaceKeyLabelRes(key: PlaceKey?): Int = when (key) {
    // The when is used as an expression and has no else branch, so the compiler requires every key
    // to be listed. Adding a constant to PlaceKey without a matching branch stops the build
    // instead of silently falling back to a default label.
    null,
    PlaceKey.UNKNOWN,
    PlaceKey.UNKNOWN_EMPTY -> R.string.empty_place_key
    // UNPLACED_PLACE gets its own no_place label, separate from the empty label used for null and
    // the unknown keys, so the two states read differently on screen.
    PlaceKey.UNPLACED_PLACE -> R.string.no_place
    PlaceKey.OTHER_PLACE -> R.string.other
    PlaceKey.BASEMENT_PLACE -> R.string.basement
    PlaceKey.ATTIC_PLACE -> R.string.attic
    PlaceKey.CELLAR_PLACE -> R.string.cellar
    // The four spelled-out floor keys use the same resources as the numbered keys at the end.
    // Changing one of these ids therefore also changes what the matching numbered key shows.
    PlaceKey.FIRST_FLOOR_PLACE -> R.string.first_floor
    PlaceKey.SECOND_FLOOR_PLACE -> R.string.second_floor
    PlaceKey.THIRD_FLOOR_PLACE -> R.string.third_floor
    PlaceKey.FOURTH_FLOOR_PLACE -> R.string.fourth_floor
    PlaceKey.GROUND_FLOOR_PLACE -> R.string.ground_floor
    PlaceKey.BALCONY_PLACE -> R.string.balcony
    PlaceKey.BAR_PLACE -> R.string.bar
    PlaceKey.BATHROOM_PLACE -> R.string.bathroom
    PlaceKey.BEDROOM_PLACE -> R.string.bedroom
    PlaceKey.GARDEN_ROOM_PLACE -> R.string.garden_room
    PlaceKey.BACK_GARDEN_PLACE -> R.string.back_garden
    PlaceKey.BIKE_SHED_PLACE -> R.string.bike_shed
    PlaceKey.BOILER_HOUSE_PLACE -> R.string.boiler_house
    PlaceKey.CONSERVATORY_PLACE -> R.string.conservatory
    PlaceKey.CRAFTS_ROOM_PLACE -> R.string.crafts_room
    PlaceKey.DINING_ROOM_PLACE -> R.string.dining_room
    PlaceKey.DRAWING_ROOM_PLACE -> R.string.drawing_room
    PlaceKey.DRESSING_ROOM_PLACE -> R.string.dressing_room
    PlaceKey.ENTRYWAY_PLACE -> R.string.entryway
    PlaceKey.FOOD_STORAGE_PLACE -> R.string.food_storage
    PlaceKey.FRONT_GARDEN_PLACE -> R.string.front_garden
    PlaceKey.GARAGE_PLACE -> R.string.garage
    PlaceKey.GUEST_BEDROOM_PLACE -> R.string.guest_bedroom
    PlaceKey.GUEST_HOUSE_PLACE -> R.string.guest_house
    PlaceKey.GUN_SAFE_PLACE -> R.string.gun_safe
    PlaceKey.GYM_PLACE -> R.string.gym
    PlaceKey.HALLWAY_PLACE -> R.string.hallway
    // The key and the resource name are spelled differently here, so search for both spellings
    // when renaming either side.
    PlaceKey.HOME_THEATER_PLACE -> R.string.home_theatre
    PlaceKey.INDOOR_GARAGE_PLACE -> R.string.indoor_garage
    PlaceKey.KIDS_ROOM_PLACE -> R.string.kids_room
    PlaceKey.KITCHEN_PLACE -> R.string.kitchen
    PlaceKey.LAUNDRY_ROOM_PLACE -> R.string.laundry_room
    PlaceKey.LIBRARY_PLACE -> R.string.library
    PlaceKey.LIVING_ROOM_PLACE -> R.string.living_room
    PlaceKey.WORKSHOP_PLACE -> R.string.workshop
    PlaceKey.MASTER_BEDROOM_PLACE -> R.string.master_bedroom
    PlaceKey.OFFICE_PLACE -> R.string.office
    PlaceKey.OUTDOOR_PLACE -> R.string.outdoor
    PlaceKey.PLAY_ROOM_PLACE -> R.string.play_room
    PlaceKey.POOL_PLACE -> R.string.pool
    PlaceKey.RENTAL_PLACE -> R.string.rental
    PlaceKey.STAIRS_PLACE -> R.string.stairs
    PlaceKey.STORAGE_ROOM_PLACE -> R.string.storage_room
    PlaceKey.TECHNICAL_ROOM_PLACE -> R.string.technical_room
    PlaceKey.TERRACE_PLACE -> R.string.terrace
    PlaceKey.TOILET_PLACE -> R.string.toilet
    PlaceKey.TV_ROOM_PLACE -> R.string.tv_room
    PlaceKey.WALK_IN_CLOSET_PLACE -> R.string.walk_in_closet
    PlaceKey.WINE_CELLAR_PLACE -> R.string.wine_cellar
    PlaceKey.SHED_PLACE -> R.string.shed
    PlaceKey.RECEPTION_PLACE -> R.string.reception
    PlaceKey.SHOP_PLACE -> R.string.shop
    PlaceKey.RESTAURANT_PLACE -> R.string.restaurant
    PlaceKey.EMPLOYEE_LOUNGE_PLACE -> R.string.employee_lounge
    PlaceKey.DINING_AREA_PLACE -> R.string.dining_area
    PlaceKey.MEETING_ROOM_PLACE -> R.string.meeting_room
    PlaceKey.IT_SERVER_ROOM_PLACE -> R.string.it_server_room
    PlaceKey.SHOWROOM_PLACE -> R.string.showroom
    PlaceKey.WARDROBE_PLACE -> R.string.wardrobe
    PlaceKey.WAITING_ROOM_PLACE -> R.string.waiting_room
    PlaceKey.BEDROOM_HALLWAY_PLACE -> R.string.bedroom_hallway
    PlaceKey.ANNEX_PLACE -> R.string.annex
    PlaceKey._1ST_FLOOR_PLACE -> R.string.first_floor
    // The key name stays exactly as declared in PlaceKey. It still resolves to second_floor, the
    // same label as SECOND_FLOOR_PLACE.
    PlaceKey._2RD_FLOOR_PLACE -> R.string.second_floor
    PlaceKey._3RD_FLOOR_PLACE -> R.string.third_floor
    PlaceKey._4TH_FLOOR_PLACE -> R.string.fourth_floor
}
}
