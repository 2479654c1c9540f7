package app.misc

/**
 * Demo mode has two panels: "2" is the summer cabin, every other id (also "1" and "") the house.
 * Only the chosen lambda runs. (The same choice as CommonUtils.selectByType, whose class stays out
 * of the build.)
 */
fun <T> String.selectByType(
    house: () -> T,
    summerCabin: () -> T
): T {
    return if (this == "2") {
        summerCabin()
    } else {
        house()
    }
}

@JvmName("selectByPanelId")
fun <T> selectByType(panelId: String, house: () -> T, summerCabin: () -> T): T =
    panelId.selectByType(house, summerCabin)
