package settings

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation argument of the property name screen: the name to start editing from (handleOnClick
 * passes it under "name").
 */
data class PropertyNameArgs(
    val name: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PropertyNameArgs {
            bundle.setClassLoader(PropertyNameArgs::class.java.classLoader)
            return PropertyNameArgs(
                if (bundle.containsKey("name")) bundle.getString("name") ?: throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.") else throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue"),
            )
        }
    }
}
