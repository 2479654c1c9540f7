package demo

import com.selvozo.models.Smartplug

/**
 * The smart plugs of demo mode. Changes replace the whole list, so what one call changes the next
 * call reads.
 */
object DemoSmartplugs {
    var demoEvdavo: List<Smartplug> = listOf(
        Smartplug(
            id = "1",
            serialNo = "1",
            panelId = "1",
            label = "Coffee machine",
            state = "off",
            smartplugType = Smartplug.SmartplugType.INDOOR
        ),
        Smartplug(
            id = "2",
            serialNo = "2",
            panelId = "1",
            label = "Garden lights",
            state = "on",
            smartplugType = Smartplug.SmartplugType.OUTDOOR
        )
    )
}
