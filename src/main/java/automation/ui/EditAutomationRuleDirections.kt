/*
 * Navigation directions for the edit-rule action. They carry one isEdit flag, true by default,
 * which is put into the argument Bundle under the key isEdit; two instances are equal when their
 * flags match.
 */
package automation.ui

import android.os.Bundle
import androidx.navigation.NavDirections

 class EditAutomationRuleDirections(
   val isEdit: Boolean,
) : NavDirections {
  override val actionId: Int = 2131297068

  public constructor() : this(true)

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("isEdit", this.isEdit)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditAutomationRuleDirections) return false
    if (isEdit != other.isEdit) return false
    return true
  }

  override fun hashCode(): Int {
    return isEdit.hashCode()
  }

  override fun toString(): String = "NavigateToEditAutomationRuleV1(isEdit=$isEdit)"
}
