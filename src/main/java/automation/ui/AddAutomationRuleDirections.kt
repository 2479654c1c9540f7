/*
 * Navigation directions for the add-rule action. They carry one isEdit flag, false by default,
 * which is put into the argument Bundle under the key isEdit; two instances are equal when their
 * flags match.
 */
package automation.ui

import android.os.Bundle
import androidx.navigation.NavDirections

 class AddAutomationRuleDirections(
   val isEdit: Boolean,
) : NavDirections {
  override val actionId: Int = 2131297052

  public constructor() : this(false)

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("isEdit", this.isEdit)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddAutomationRuleDirections) return false
    if (isEdit != other.isEdit) return false
    return true
  }

  override fun hashCode(): Int {
    return isEdit.hashCode()
  }

  override fun toString(): String = "NavigateToAddAutomationRuleV1(isEdit=$isEdit)"
}
