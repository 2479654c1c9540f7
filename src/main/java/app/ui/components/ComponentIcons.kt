package app.ui.components

import com.selvozo.crow.R
import com.selvozo.models.lanredex.ComponentType
import com.selvozo.models.lanredex.MountType

/** Icon and localized name resources for a component type.
 *
 *  [mountType] only refines magnetic contacts and vibration sensors: on a door they render
 *  as a door, on a window as a window, and with an unknown or missing placement as a generic
 *  contact. Other component types ignore it. Types without a specific name use the generic
 *  "unknown" label. */

fun ComponentType.iconRes(mountType: MountType?): Int = when (this) {
    ComponentType.MotionDetector -> R.drawable.ic_motion_sensor
    // Both smoke detector variants share one icon and one label.
    ComponentType.SmokeDetector, ComponentType.SmokeDetectorSync -> R.drawable.ic_smoke_detector
    // The combined temperature, flood and magnet detector is shown as a flood detector.
    ComponentType.FloodDetector, ComponentType.TemperatureFloodMagnetDetector -> R.drawable.ic_flood
    ComponentType.Siren -> R.drawable.ic_siren
    // SmartSiren has an icon of its own but shares the siren label below.
    ComponentType.SmartSiren -> R.drawable.ic_smart_siren
    ComponentType.Camera -> R.drawable.ic_camera
    ComponentType.Keypad -> R.drawable.ic_keypad_white
    ComponentType.GlassBreakDetector -> R.drawable.ic_glass_break
    ComponentType.MagneticContact, ComponentType.VibrationSensor -> when (mountType) {
        MountType.DOOR -> R.drawable.ic_door
        MountType.WINDOW -> R.drawable.ic_window
        else -> R.drawable.ic_contact
    }
    ComponentType.MagAndGate -> R.drawable.ic_mag_and_gate
    // Unknown component type: generic contact icon.
    ComponentType.UNKNOWN -> R.drawable.ic_contact
}

/**
 * Expression when without else: adding a ComponentType breaks compilation until it is mapped here
 * and in iconRes.
 */
fun ComponentType.labelRes(): Int = when (this) {
    ComponentType.MotionDetector -> R.string.lanredex_component_type_motion
    ComponentType.SmokeDetector, ComponentType.SmokeDetectorSync -> R.string.lanredex_component_type_smoke
    ComponentType.FloodDetector, ComponentType.TemperatureFloodMagnetDetector -> R.string.lanredex_component_type_flood
    ComponentType.Siren, ComponentType.SmartSiren -> R.string.lanredex_component_type_siren
    ComponentType.Camera -> R.string.lanredex_component_type_camera
    ComponentType.Keypad -> R.string.lanredex_component_type_keypad
    ComponentType.GlassBreakDetector -> R.string.lanredex_component_type_glass_break
    // These types have distinct icons but no label of their own.
    ComponentType.MagneticContact,
    ComponentType.VibrationSensor,
    ComponentType.MagAndGate,
    ComponentType.UNKNOWN -> R.string.lanredex_component_type_unknown
}
