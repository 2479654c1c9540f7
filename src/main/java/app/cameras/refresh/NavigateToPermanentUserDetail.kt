/*
 * Navigation directions to the permanent user detail destination, carrying the chosen user model
 * in a bundle under the key "user". The arguments getter builds a new bundle on each read and
 * picks the put method by checking, at runtime, which interface the model class implements.
 */
package app.cameras.refresh

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selvozo.crow.R
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import java.io.Serializable

data class NavigateToPermanentUserDetail(val user: PermanentUserDetailModel?) :
    NavDirections {
    override val actionId = R.id.navigateToPermanentUserDetail

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a class implementing both interfaces is stored as
            // Parcelable; a null user is stored as a null value under the key.
            if (Parcelable::class.java.isAssignableFrom(PermanentUserDetailModel::class.java)) {
                result.putParcelable("user", this.user as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PermanentUserDetailModel::class.java)) {
                result.putSerializable("user", this.user as Serializable?)
            } else {
                // The checks look at the class, not the value, so if this branch is reached it
                // throws on every read, including for a null user.
                throw UnsupportedOperationException(
                    PermanentUserDetailModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
