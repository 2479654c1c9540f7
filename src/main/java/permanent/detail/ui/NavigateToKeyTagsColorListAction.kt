/*
 * Navigation target for the action_jupiterPermanentUserFragment_to_navigateToKeyTagList action,
 * carrying a person id and a user name. Both values are read back from its arguments Bundle, and
 * two instances are equal only when both strings match.
 */
package permanent.detail.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvozo.crow.R

internal class NavigateToKeyTagsColorListAction(
    private val personId: String,
    private val userName: String
) : NavDirections {

    override val actionId = R.id.action_jupiterPermanentUserFragment_to_navigateToKeyTagList

    /**
     * Each read of the property builds a new Bundle, so changing a returned Bundle does not affect
     * later reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The keys "personId" and "userName" must match the names the destination uses to read
            // its arguments.
            result.putString("personId", this.personId)
            result.putString("userName", this.userName)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToKeyTagsColorListAction) return false
        if (personId != other.personId) return false
        if (userName != other.userName) return false
        return true
    }

    /**
     * The hash combines the same two fields that equals compares, so equal instances always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = personId.hashCode()
        result = 31 * result + userName.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigateToKeyTagsColorList(personId=$personId, userName=$userName)"
    }
}
