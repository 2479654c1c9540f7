/*
 * Builds four lookup tables, one per theme and accent enum, each indexed by an enum constant's
 * ordinal and holding a 1-based number for that constant. They are built once in the companion's
 * init. A lookup gives a fixed small number for each constant, whatever the enum's ordinal order.
 */
package app.panel

import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.crow.settings.model.ThemeOption
import com.selvozo.data.settings.appearance.AccentDataOption
import com.selvozo.data.settings.appearance.ThemeDataOption

class SwitchMapHolder {

    companion object {
        @JvmField
        val themeOptionMap: IntArray
        @JvmField
        val themeDataOptionMap: IntArray
        @JvmField
        val accentOptionMap: IntArray
        @JvmField
        val accentDataOptionMap: IntArray

        init {
            val optionValues = ThemeOption.values()
            // Sized to the enum's full constant count, so any constant not set below maps to 0.
            val tmp = IntArray(optionValues.size)
            // Each assignment has its own try, so a constant missing at run time
            // (NoSuchFieldError) leaves only its own slot at 0 while the rest still fill in.
            try {
                tmp[ThemeOption.AUTO.ordinal] = 1
            } catch (_: NoSuchFieldError) {
            }
            try {
                tmp[ThemeOption.LIGHT.ordinal] = 2
            } catch (_: NoSuchFieldError) {
            }
            try {
                tmp[ThemeOption.DARK.ordinal] = 3
            } catch (_: NoSuchFieldError) {
            }
            themeOptionMap = tmp

            val dataValues = ThemeDataOption.values()
            val tmp2 = IntArray(dataValues.size)
            try {
                tmp2[ThemeDataOption.AUTO.ordinal] = 1
            } catch (_: NoSuchFieldError) {
            }
            try {
                tmp2[ThemeDataOption.LIGHT.ordinal] = 2
            } catch (_: NoSuchFieldError) {
            }
            try {
                tmp2[ThemeDataOption.DARK.ordinal] = 3
            } catch (_: NoSuchFieldError) {
            }
            themeDataOptionMap = tmp2

            val accentValues = AccentOption.values()
            val tmp3 = IntArray(accentValues.size)
            try {
                // Example: if BLACK had ordinal 0 and RED ordinal 3, accentOptionMap[0] would be 1
                // and accentOptionMap[3] would be 4.
                tmp3[AccentOption.BLACK.ordinal] = 1
            } catch (_: NoSuchFieldError) {
            }
            try {
                tmp3[AccentOption.BLUE.ordinal] = 2
            } catch (_: NoSuchFieldError) {
            }
            try {
                tmp3[AccentOption.GREEN.ordinal] = 3
            } catch (_: NoSuchFieldError) {
            }
            try {
                tmp3[AccentOption.RED.ordinal] = 4
            } catch (_: NoSuchFieldError) {
            }
            try {
                tmp3[AccentOption.YELLOW.ordinal] = 5
            } catch (_: NoSuchFieldError) {
            }
            accentOptionMap = tmp3

            // The data-side tables use the same numbers as the model-side ones, e.g. GREEN is 3 in
            // both, so constants of the two enums line up by value.
            val accentDataValues = AccentDataOption.values()
            val tmp4 = IntArray(accentDataValues.size)
            try {
                tmp4[AccentDataOption.BLACK.ordinal] = 1
            } catch (_: NoSuchFieldError) {
            }
            try {
                tmp4[AccentDataOption.BLUE.ordinal] = 2
            } catch (_: NoSuchFieldError) {
            }
            try {
                tmp4[AccentDataOption.GREEN.ordinal] = 3
            } catch (_: NoSuchFieldError) {
            }
            try {
                tmp4[AccentDataOption.RED.ordinal] = 4
            } catch (_: NoSuchFieldError) {
            }
            try {
                tmp4[AccentDataOption.YELLOW.ordinal] = 5
            } catch (_: NoSuchFieldError) {
            }
            accentDataOptionMap = tmp4
        }
    }
}
