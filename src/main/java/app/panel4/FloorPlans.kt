/*
 * Defines four DemoFloor values, built once when FloorPlans is first used, for FloorRegistry's
 * floor list. Each floor pairs a name and a PlaceKey with rooms taken from the place and preset
 * holders.
 */
package app.panel4

import app.demo.DemoFloor
import app.demo.DemoRoom
import app.lanredex.defaults.StorageRoomPlaceHolder
import app.lanredex.presets.BedroomPreset
import app.lanredex.presets.GuestRoomPreset
import app.lanredex.presets.OfficePreset
import app.outdoor.OutdoorPlace
import app.place.BathroomPlace
import app.place.HallwayPlace
import app.place.KitchenPlace
import app.place.LaundryPlace
import app.place.LivingRoomPlace
import app.place.StairsPlace
import com.selvozo.models.lanredex.PlaceKey

object FloorPlans {
    /**
     * The third argument runs 0, 1, 2, 3 across firstFloor, secondFloor, thirdFloor and outdoor,
     * the same order in which FloorRegistry lists them.
     */
    val firstFloor: DemoFloor = DemoFloor(
        "First Floor",
        PlaceKey._1ST_FLOOR_PLACE,
        0,
        listOf<DemoRoom>(
            HallwayPlace.place,
            LivingRoomPlace.place,
            KitchenPlace.place,
            BathroomPlace.place,
            StairsPlace.place,
            LaundryPlace.place
        ),
        20
    )

    val secondFloor: DemoFloor = DemoFloor(
        "Second Floor",
        PlaceKey._2RD_FLOOR_PLACE,
        1,
        listOf<DemoRoom>(
            BedroomPreset.preset,
            GuestRoomPreset.preset,
            OfficePreset.preset
        ),
        21
    )

    val thirdFloor: DemoFloor = DemoFloor(
        "Third Floor",
        PlaceKey._3RD_FLOOR_PLACE,
        2,
        listOf(StorageRoomPlaceHolder.storageRoomPlace),
        22
    )

    /**
     * outdoor and secondFloor share 21 as their last argument; no other two floors here share a
     * value there.
     */
    val outdoor: DemoFloor = DemoFloor(
        "Outdoor",
        PlaceKey.OUTDOOR_PLACE,
        3,
        listOf(OutdoorPlace.place),
        21
    )
}
