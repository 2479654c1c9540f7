/*
 * Converts UserLimits back into ContactLimits, passing its three ranges through unchanged.
 */
package com.selvozo.crow.home.people.models

import com.selvozo.models.people.ContactLimits

fun UserLimits.toContactLimit(): ContactLimits {
  return ContactLimits(residents, neighbours, emergency)
}
