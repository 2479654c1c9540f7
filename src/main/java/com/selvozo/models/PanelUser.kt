/*
 * Serializable panel user slot read by Moshi from PascalCase keys, with defaults for any missing
 * field; the type code selects the permanent, twenty-four-hour or one-time kind.
 */
package com.selvozo.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PanelUser(
    @Json(name = "IsActive")
    val isActive: Boolean = false,
    @Json(name = "HasCode")
    val hasCode: Boolean = false,
    @Json(name = "HasTag")
    val hasTag: Boolean = false,
    @Json(name = "Index")
    val index: Int = 0,
    @Json(name = "Type")
    val type: Int = 0,
    @Json(name = "Name")
    val name: String? = null
) : Serializable {
  companion object {}

  val isPermanent: Boolean get() = type == 0
  val isTwentyFourHour: Boolean get() = type == 1
  val isOneTime: Boolean get() = type == 2
  /**
   * Temporary covers type codes 1 and 2; a code outside 0 to 2 matches none of these checks.
   */
  val isTemporary: Boolean get() = isTwentyFourHour || isOneTime
}
