/*
 * Maps the component type strings used by the API to enum constants. byApiValue does a lookup that
 * never fails, because strings it does not recognise fall back to UNKNOWN.
 */
package com.selvozo.models.lanredex

import com.squareup.moshi.JsonClass

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

@JsonClass(generateAdapter = false)
enum class ComponentType(val apiValue: String) {
    @JsonEnumDefaultValue
    UNKNOWN("Unknown"),
    /**
     * Constant names need not match apiValue. This one maps from "InfraredMotionDetector".
     */
    MotionDetector("InfraredMotionDetector"),
    MagneticContact("MagneticContact"),
    SmokeDetector("SmokeDetector"),
    GlassBreakDetector("GlassBreakDetector"),
    FloodDetector("FloodDetector"),
    VibrationSensor("VibrationSensor"),
    TemperatureFloodMagnetDetector("TemperatureFloodMagnetDetector"),
    MagAndGate("MagAndGate"),
    SmokeDetectorSync("SmokeDetectorSync"),
    Siren("Siren"),
    SmartSiren("SmartSiren"),
    /**
     * Camera is matched by the API string "CameraPIR", not "Camera".
     */
    Camera("CameraPIR"),
    Keypad("Keypad"),
    ;

    companion object {
        /**
         * Linear, case-sensitive search over entries. "Siren" returns Siren, while "siren" or an
         * empty string returns UNKNOWN.
         */
        fun byApiValue(apiValue: String) = entries.firstOrNull {
            it.apiValue == apiValue
        } ?: UNKNOWN
    }
}
