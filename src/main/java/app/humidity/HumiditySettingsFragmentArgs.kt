/*
 * Reads the humidity settings' section array back out of a navigation bundle, and fails when the
 * "data" key is absent.
 */
package app.humidity

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selvozo.models.lanredex.SectionHumidityDTO

/** The humidity settings' argument: the property's sections, as NavigateToHumiditySettings puts them under "data". */
class HumiditySettingsFragmentArgs(val data: Array<SectionHumidityDTO>) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HumiditySettingsFragmentArgs {
            // The bundle's class loader is set before reading, so that the parcelled
            // SectionHumidityDTO items can be unparcelled.
            bundle.classLoader = HumiditySettingsFragmentArgs::class.java.classLoader
            val parcelableArray = requireNotNull(bundle.getParcelableArray("data")) { "Required argument \"data\" is missing" }
            // getParcelableArray gives Array<Parcelable>, so each element is cast into a new typed
            // array, and any other element type throws ClassCastException.
            return HumiditySettingsFragmentArgs(Array(parcelableArray.size) { i -> parcelableArray[i] as SectionHumidityDTO })
        }
    }
}
