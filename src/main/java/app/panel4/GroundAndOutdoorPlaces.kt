/*
 * Builds the four DemoFloor values that DeviceRegistry.places lists, each from rooms held by other
 * place objects, once on first use.
 */
package app.panel4

import app.demo.DemoFloor
import app.demo.DemoRoom
import app.garage.garagePlace
import app.bravoro.DefaultRooms
import com.selvozo.models.lanredex.PlaceKey
import lanredex.places.HallwayRoom
import lanredex.places.KidsRoom
import lanredex.places.MasterBedroomRoom
import lanredex.places2.EntrywayPlace
import lanredex.places2.KitchenPlace
import lanredex.places2.LivingRoomPlace

object GroundAndOutdoorPlaces {
    /**
     * Every floor here passes 0 as its third argument. Their last arguments are 22, 23, 21 and 18.
     */
    val groundFloor: DemoFloor = DemoFloor(
        "Ground Floor",
        PlaceKey.GROUND_FLOOR_PLACE,
        0,
        listOf<DemoRoom>(
            EntrywayPlace.place,
            LivingRoomPlace.place,
            KitchenPlace.place
        ),
        22
    )

    /**
     * Uses PlaceKey._1ST_FLOOR_PLACE, the same key as FloorPlans.firstFloor, but with different
     * rooms.
     */
    val firstFloor: DemoFloor = DemoFloor(
        "First Floor",
        PlaceKey._1ST_FLOOR_PLACE,
        0,
        listOf<DemoRoom>(
            HallwayRoom.room,
            MasterBedroomRoom.room,
            KidsRoom.room
        ),
        23
    )

    val attic: DemoFloor = DemoFloor(
        "Attic",
        PlaceKey.ATTIC_PLACE,
        0,
        listOf(DefaultRooms.GUEST_ROOM),
        21
    )

    /**
     * Its single room is the top-level garagePlace value, not a property of a holder object.
     */
    val outdoors: DemoFloor = DemoFloor(
        "Outdoors",
        PlaceKey.OUTDOOR_PLACE,
        0,
        listOf(garagePlace),
        18
    )
}
