/*
 * Turns a nullable PlaceKey into the Android resource IDs used to show a place: a string resource
 * for its name and a drawable resource for its icon. The two lookups are separate and stateless,
 * so callers may use either one, in any order, from any thread. Each is a single when expression
 * with no else branch. The compiler therefore requires every PlaceKey constant and null to be
 * listed, and a key added to PlaceKey stops this object compiling until both maps cover it.
 * Several keys share one resource, and the two maps group keys differently.
 */
package app.lanredex

import com.selvozo.models.lanredex.PlaceKey

/**
 * A singleton with no fields, so both functions give the same result for the same key every time.
 */
object PlaceKeyResources {

/**
 * Returns an R.string ID, not the text itself, so the caller still has to resolve it against a
 * Context or Resources. It never throws and never returns a missing ID, since null and every key
 * land on a branch.
 */
fun getLabelRes(key: PlaceKey?): Int {
    return when (key) {
        // Null is matched here alongside the two unknown keys, so a missing key and an unknown one
        // look the same to the user.
        null, PlaceKey.UNKNOWN, PlaceKey.UNKNOWN_EMPTY -> R.string.LOCKED_PLACE_UNKNOWN // Fallback
        // OTHER_PLACE gets its own label here, unlike in getIconRes, where it falls back to the
        // generic icon together with the unknown keys.
        PlaceKey.OTHER_PLACE -> R.string.LOCKED_PLACE_OTHER_PLACE
        PlaceKey.BIKE_SHED_PLACE -> R.string.LOCKED_PLACE_BIKE_SHED_PLACE
        PlaceKey.GARAGE_PLACE -> R.string.LOCKED_PLACE_GARAGE_PLACE
        PlaceKey.WORKSHOP_PLACE -> R.string.LOCKED_PLACE_WORKSHOP_PLACE
        PlaceKey.ANNEX_PLACE -> R.string.LOCKED_PLACE_ANNEX_PLACE
        PlaceKey.SHED_PLACE -> R.string.LOCKED_PLACE_SHED_PLACE
        PlaceKey.RENTAL_PLACE -> R.string.LOCKED_PLACE_RENTAL_PLACE
        PlaceKey.GUEST_HOUSE_PLACE -> R.string.LOCKED_PLACE_GUEST_HOUSE_PLACE
        PlaceKey.GARDEN_ROOM_PLACE -> R.string.LOCKED_PLACE_GARDEN_ROOM_PLACE
        PlaceKey.CONSERVATORY_PLACE -> R.string.LOCKED_PLACE_CONSERVATORY_PLACE
        PlaceKey.TERRACE_PLACE -> R.string.LOCKED_PLACE_TERRACE_PLACE
        PlaceKey.BALCONY_PLACE -> R.string.LOCKED_PLACE_BALCONY_PLACE
        PlaceKey.FRONT_GARDEN_PLACE -> R.string.LOCKED_PLACE_FRONT_GARDEN_PLACE
        PlaceKey.BACK_GARDEN_PLACE -> R.string.LOCKED_PLACE_BACK_GARDEN_PLACE
        PlaceKey.OUTDOOR_PLACE -> R.string.LOCKED_PLACE_OUTDOOR_PLACE
        PlaceKey.ATTIC_PLACE -> R.string.LOCKED_PLACE_ATTIC_PLACE
        PlaceKey.BAR_PLACE -> R.string.LOCKED_PLACE_BAR_PLACE
        PlaceKey.BASEMENT_PLACE -> R.string.LOCKED_PLACE_BASEMENT_PLACE
        PlaceKey.BATHROOM_PLACE -> R.string.LOCKED_PLACE_BATHROOM_PLACE
        PlaceKey.BEDROOM_PLACE -> R.string.LOCKED_PLACE_BEDROOM_PLACE
        PlaceKey.BOILER_HOUSE_PLACE -> R.string.LOCKED_PLACE_BOILER_HOUSE_PLACE
        PlaceKey.CELLAR_PLACE -> R.string.LOCKED_PLACE_CELLAR_PLACE
        PlaceKey.CRAFTS_ROOM_PLACE -> R.string.LOCKED_PLACE_CRAFTS_ROOM_PLACE
        PlaceKey.DINING_ROOM_PLACE -> R.string.LOCKED_PLACE_DINING_ROOM_PLACE
        PlaceKey.DRAWING_ROOM_PLACE -> R.string.LOCKED_PLACE_DRAWING_ROOM_PLACE
        PlaceKey.DRESSING_ROOM_PLACE -> R.string.LOCKED_PLACE_DRESSING_ROOM_PLACE
        PlaceKey.ENTRYWAY_PLACE -> R.string.LOCKED_PLACE_ENTRYWAY_PLACE
        PlaceKey.FOOD_STORAGE_PLACE -> R.string.LOCKED_PLACE_FOOD_STORAGE_PLACE
        PlaceKey.GUEST_BEDROOM_PLACE -> R.string.LOCKED_PLACE_GUEST_BEDROOM_PLACE
        PlaceKey.GUN_SAFE_PLACE -> R.string.LOCKED_PLACE_GUN_SAFE_PLACE
        PlaceKey.GYM_PLACE -> R.string.LOCKED_PLACE_GYM_PLACE
        PlaceKey.HALLWAY_PLACE -> R.string.LOCKED_PLACE_HALLWAY_PLACE
        PlaceKey.HOME_THEATER_PLACE -> R.string.LOCKED_PLACE_HOME_THEATER_PLACE
        PlaceKey.INDOOR_GARAGE_PLACE -> R.string.LOCKED_PLACE_INDOOR_GARAGE_PLACE
        PlaceKey.KIDS_ROOM_PLACE -> R.string.LOCKED_PLACE_KIDS_ROOM_PLACE
        PlaceKey.KITCHEN_PLACE -> R.string.LOCKED_PLACE_KITCHEN_PLACE
        PlaceKey.LAUNDRY_ROOM_PLACE -> R.string.LOCKED_PLACE_LAUNDRY_ROOM_PLACE
        PlaceKey.LIBRARY_PLACE -> R.string.LOCKED_PLACE_LIBRARY_PLACE
        PlaceKey.LIVING_ROOM_PLACE -> R.string.LOCKED_PLACE_LIVING_ROOM
        PlaceKey.MASTER_BEDROOM_PLACE -> R.string.LOCKED_PLACE_MASTER_BEDROOM_PLACE
        PlaceKey.OFFICE_PLACE -> R.string.LOCKED_PLACE_OFFICE_PLACE
        PlaceKey.PLAY_ROOM_PLACE -> R.string.LOCKED_PLACE_PLAY_ROOM_PLACE
        PlaceKey.POOL_PLACE -> R.string.LOCKED_PLACE_POOL_PLACE
        PlaceKey.STAIRS_PLACE -> R.string.LOCKED_PLACE_STAIRS_PLACE
        PlaceKey.STORAGE_ROOM_PLACE -> R.string.LOCKED_PLACE_STORAGE_ROOM_PLACE
        PlaceKey.TECHNICAL_ROOM_PLACE -> R.string.LOCKED_PLACE_TECHNICAL_ROOM_PLACE
        PlaceKey.TOILET_PLACE -> R.string.LOCKED_PLACE_TOILET_PLACE
        PlaceKey.TV_ROOM_PLACE -> R.string.LOCKED_PLACE_TV_ROOM_PLACE
        PlaceKey.WALK_IN_CLOSET_PLACE -> R.string.LOCKED_PLACE_WALK_IN_CLOSET_PLACE
        PlaceKey.WINE_CELLAR_PLACE -> R.string.LOCKED_PLACE_WINE_CELLAR_PLACE
        PlaceKey.RECEPTION_PLACE -> R.string.LOCKED_PLACE_RECEPTION_PLACE
        PlaceKey.SHOP_PLACE -> R.string.LOCKED_PLACE_SHOP_PLACE
        PlaceKey.RESTAURANT_PLACE -> R.string.LOCKED_PLACE_RESTAURANT_PLACE
        PlaceKey.EMPLOYEE_LOUNGE_PLACE -> R.string.LOCKED_PLACE_EMPLOYEE_LOUNGE_PLACE
        PlaceKey.DINING_AREA_PLACE -> R.string.LOCKED_PLACE_DINING_AREA_PLACE
        PlaceKey.MEETING_ROOM_PLACE -> R.string.LOCKED_PLACE_MEETING_ROOM_PLACE
        PlaceKey.IT_SERVER_ROOM_PLACE -> R.string.LOCKED_PLACE_IT_SERVER_ROOM_PLACE
        PlaceKey.SHOWROOM_PLACE -> R.string.LOCKED_PLACE_SHOWROOM_PLACE
        PlaceKey.WARDROBE_PLACE -> R.string.LOCKED_PLACE_WARDROBE_PLACE
        PlaceKey.WAITING_ROOM_PLACE -> R.string.LOCKED_PLACE_WAITING_ROOM_PLACE
        PlaceKey.BEDROOM_HALLWAY_PLACE -> R.string.LOCKED_PLACE_BEDROOM_HALLWAY_PLACE
        // Each floor has a numeric-prefixed key and a spelled-out key, and both give one label.
        // For example, SECOND_FLOOR_PLACE and _2RD_FLOOR_PLACE both return
        // R.string.LOCKED_PLACE_2RD_FLOOR_PLACE, so a floor looks the same whichever key the data
        // uses.
        PlaceKey._1ST_FLOOR_PLACE, PlaceKey.FIRST_FLOOR_PLACE -> R.string.LOCKED_PLACE_1ST_FLOOR_PLACE
        PlaceKey._2RD_FLOOR_PLACE, PlaceKey.SECOND_FLOOR_PLACE -> R.string.LOCKED_PLACE_2RD_FLOOR_PLACE
        PlaceKey._3RD_FLOOR_PLACE, PlaceKey.THIRD_FLOOR_PLACE -> R.string.LOCKED_PLACE_3RD_FLOOR_PLACE
        PlaceKey._4TH_FLOOR_PLACE, PlaceKey.FOURTH_FLOOR_PLACE -> R.string.LOCKED_PLACE_4TH_FLOOR_PLACE
        // GROUND_FLOOR_PLACE has only one key, so unlike the numbered floors above it has no
        // paired key.
        PlaceKey.GROUND_FLOOR_PLACE -> R.string.LOCKED_PLACE_GROUND_FLOOR_PLACE
        // UNPLACED_PLACE has its own label, separate from the unknown fallback, even though
        // getIconRes shows the generic icon for it.
        PlaceKey.UNPLACED_PLACE -> R.string.LOCKED_PLACE_UNPLACED_PLACE
    }
}

/**
 * Returns an R.drawable ID. Far fewer drawables than keys exist, so many related keys are folded
 * onto one icon. Any key without its own artwork, and null, falls through to place_icon_other
 * rather than failing.
 */
fun getIconRes(key: PlaceKey?): Int {
    return when (key) {
        PlaceKey.KITCHEN_PLACE -> R.drawable.place_icon_kitchen
        // DRAWING_ROOM_PLACE has a label of its own but borrows the living-room icon.
        PlaceKey.LIVING_ROOM_PLACE, PlaceKey.DRAWING_ROOM_PLACE -> R.drawable.place_icon_living_room
        PlaceKey.MASTER_BEDROOM_PLACE -> R.drawable.place_icon_master_bedroom
        PlaceKey.BEDROOM_PLACE -> R.drawable.place_icon_bedroom
        // Three underground keys share one icon. For example, getIconRes(WINE_CELLAR_PLACE)
        // returns place_icon_basement, while its label stays the wine-cellar text.
        PlaceKey.BASEMENT_PLACE, PlaceKey.CELLAR_PLACE, PlaceKey.WINE_CELLAR_PLACE -> R.drawable.place_icon_basement
        PlaceKey.BATHROOM_PLACE -> R.drawable.place_icon_bathroom
        PlaceKey.BALCONY_PLACE -> R.drawable.place_icon_balcony
        PlaceKey.OUTDOOR_PLACE, PlaceKey.TERRACE_PLACE -> R.drawable.place_icon_outdoor
        PlaceKey.BACK_GARDEN_PLACE -> R.drawable.place_icon_back_garden
        PlaceKey.FRONT_GARDEN_PLACE -> R.drawable.place_icon_front_garden
        PlaceKey.CONSERVATORY_PLACE -> R.drawable.place_icon_conservatory
        PlaceKey.GARDEN_ROOM_PLACE -> R.drawable.place_icon_garden_room
        // The bike shed and the general shed are told apart only by their labels; both show
        // place_icon_shed.
        PlaceKey.BIKE_SHED_PLACE, PlaceKey.SHED_PLACE -> R.drawable.place_icon_shed
        PlaceKey.GARAGE_PLACE, PlaceKey.INDOOR_GARAGE_PLACE -> R.drawable.place_icon_garage
        // RENTAL_PLACE reuses the annex icon, and the next line likewise gives the guest bedroom
        // the guest-house icon. The grouping here does not follow the label map.
        PlaceKey.RENTAL_PLACE, PlaceKey.ANNEX_PLACE -> R.drawable.place_icon_annex
        PlaceKey.GUEST_HOUSE_PLACE, PlaceKey.GUEST_BEDROOM_PLACE -> R.drawable.place_icon_guest_house
        PlaceKey.WORKSHOP_PLACE, PlaceKey.CRAFTS_ROOM_PLACE -> R.drawable.place_icon_workshop
        PlaceKey.ATTIC_PLACE -> R.drawable.place_icon_attic
        PlaceKey.BAR_PLACE -> R.drawable.place_icon_bar
        // The boiler house and the technical room share one icon, as do the dressing room and
        // walk-in closet two lines down.
        PlaceKey.BOILER_HOUSE_PLACE, PlaceKey.TECHNICAL_ROOM_PLACE -> R.drawable.place_icon_boiler_house
        PlaceKey.DINING_ROOM_PLACE -> R.drawable.place_icon_dining_room
        PlaceKey.DRESSING_ROOM_PLACE, PlaceKey.WALK_IN_CLOSET_PLACE -> R.drawable.place_icon_dressing_room
        PlaceKey.ENTRYWAY_PLACE -> R.drawable.place_icon_entryway
        PlaceKey.FOOD_STORAGE_PLACE -> R.drawable.place_icon_food_storage
        PlaceKey.GUN_SAFE_PLACE -> R.drawable.place_icon_gun_safe
        PlaceKey.GYM_PLACE -> R.drawable.place_icon_gym
        PlaceKey.HALLWAY_PLACE -> R.drawable.place_icon_hallway
        PlaceKey.HOME_THEATER_PLACE -> R.drawable.place_icon_home_theater
        PlaceKey.KIDS_ROOM_PLACE -> R.drawable.place_icon_kids_room
        PlaceKey.LAUNDRY_ROOM_PLACE -> R.drawable.place_icon_laundry_room
        PlaceKey.LIBRARY_PLACE -> R.drawable.place_icon_library
        PlaceKey.OFFICE_PLACE -> R.drawable.place_icon_office
        PlaceKey.PLAY_ROOM_PLACE -> R.drawable.place_icon_play_room
        PlaceKey.POOL_PLACE -> R.drawable.place_icon_pool
        PlaceKey.STAIRS_PLACE -> R.drawable.place_icon_stairs
        PlaceKey.STORAGE_ROOM_PLACE -> R.drawable.place_icon_storage_room
        PlaceKey.TOILET_PLACE -> R.drawable.place_icon_toilet
        PlaceKey.TV_ROOM_PLACE -> R.drawable.place_icon_tv_room
        PlaceKey.RECEPTION_PLACE -> R.drawable.place_icon_reception
        PlaceKey.SHOP_PLACE -> R.drawable.place_icon_shop
        PlaceKey.RESTAURANT_PLACE -> R.drawable.place_icon_restaurant
        PlaceKey.EMPLOYEE_LOUNGE_PLACE -> R.drawable.place_icon_employee_lounge
        PlaceKey.DINING_AREA_PLACE -> R.drawable.place_icon_dining_area
        PlaceKey.MEETING_ROOM_PLACE -> R.drawable.place_icon_meeting_room
        PlaceKey.IT_SERVER_ROOM_PLACE -> R.drawable.place_icon_it_server_room
        PlaceKey.SHOWROOM_PLACE -> R.drawable.place_icon_showroom
        PlaceKey.WARDROBE_PLACE -> R.drawable.place_icon_wardrobe
        PlaceKey.WAITING_ROOM_PLACE -> R.drawable.place_icon_waiting_room
        // This is the last key with a dedicated icon. Everything after it shares place_icon_other.
        PlaceKey.BEDROOM_HALLWAY_PLACE -> R.drawable.place_icon_bedroom_hallway
        
        // Floor Places
        PlaceKey._1ST_FLOOR_PLACE, PlaceKey.FIRST_FLOOR_PLACE,
        PlaceKey._2RD_FLOOR_PLACE, PlaceKey.SECOND_FLOOR_PLACE,
        PlaceKey._3RD_FLOOR_PLACE, PlaceKey.THIRD_FLOOR_PLACE,
        PlaceKey._4TH_FLOOR_PLACE, PlaceKey.FOURTH_FLOOR_PLACE,
        PlaceKey.GROUND_FLOOR_PLACE -> R.drawable.place_icon_other
        
        // This branch returns the same drawable as the floor group above. It is kept separate so
        // that null, the two unknown keys, OTHER_PLACE and UNPLACED_PLACE stay grouped apart from
        // the floors, and either group can be given its own icon without touching the other.
        PlaceKey.UNPLACED_PLACE, PlaceKey.OTHER_PLACE, PlaceKey.UNKNOWN, PlaceKey.UNKNOWN_EMPTY, null -> R.drawable.place_icon_other
    }
}
}
