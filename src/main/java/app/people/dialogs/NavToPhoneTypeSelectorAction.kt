/*
 * A navigation action to the phone type selector that carries the selected phone states. Each read
 * of arguments builds a new Bundle and stores selectedPhones under "selectedPhones". It stores the
 * value as Parcelable when the type allows, otherwise as Serializable, and throws if neither
 * applies.
 */
package app.people.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selvozo.crow.R
import com.selvozo.crow.home.people.models.PhoneTypeStates
import java.io.Serializable

class NavToPhoneTypeSelectorAction(val selectedPhones: PhoneTypeStates) : NavDirections {

    override val actionId: Int
        get() {
            return R.id.navigate_to_phoneTypeSelector
        }

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable takes precedence, so a type that implements both interfaces is put as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(PhoneTypeStates::class.java)) {
                bundle.putParcelable("selectedPhones", this.selectedPhones as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(PhoneTypeStates::class.java)) {
                    throw UnsupportedOperationException("${PhoneTypeStates::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("selectedPhones", this.selectedPhones as Serializable)
            }
            return bundle
        }

    /**
     * Equality depends only on selectedPhones, which matches hashCode.
     */
    override fun equals(o: Any?): Boolean {
        return when {
            this === o -> true
            o !is NavToPhoneTypeSelectorAction -> false
            selectedPhones != o.selectedPhones -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return selectedPhones.hashCode()
    }

    override fun toString(): String {
        return "NavigateToPhoneTypeSelector(selectedPhones=${selectedPhones})"
    }
}
